// Stand-in for the ads SDK's interstitial ad: no ad network, a loaded ad is a plain placeholder.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.BaseLoadCallback;
import ads.LoadError;
import ads.LoadRequest;
import com.google.android.gms.internal.ads.oa;

public abstract class FullScreenAd {
    // Loads; the answer comes later on the main looper.
    public static void a(Context context, String unitId, LoadRequest request, BaseLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId.isEmpty()) {
                callback.onLoadFailed(new LoadError(1, "Invalid ad unit id"));
            } else {
                // Every non-empty id loads, whereas a real InterstitialAd load fetches over the
                // network and can fail.
                callback.onLoaded(new oa());
            }
        });
    }

    // Shows the ad over the activity.
    public abstract void b(Activity activity);
}
