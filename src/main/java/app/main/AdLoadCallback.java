/*
 * Handles the result of an interstitial ad load by writing into MainActivity's fields. A failure
 * clears the stored ad and the in-progress flag. A success stores the ad and, through its service
 * object, installs a content callback built around this instance.
 */
package app.main;

import android.os.RemoteException;
import android.util.Log;

import adload.BaseLoadCallback;
import ads.LoadError;
import adutil.AdLog;
import client.AdService;
import client.ContentCallbackAdapter;
import com.google.ads.mediation.d_2;
import com.google.android.gms.internal.ads.oa;
import com.alvatix.ez_dialer.MainActivity;
import interstitial.FullScreenAd;

public final class AdLoadCallback extends BaseLoadCallback {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        Log.d("MainActivity", error.toString());
        // Both fields are reset, so no stale ad is kept and adInProgress no longer reads as a load
        // underway.
        activity.interstitialAd = null;
        activity.adInProgress = false;
    }

    @Override
    public final void onLoaded(Object object) {
        activity.interstitialAd = (FullScreenAd) object;
        Log.i("MainActivity", "onAdLoaded");
        oa loadedAd = (oa) activity.interstitialAd;
        // A null service skips the callback. A RemoteException from the remote call is only
        // logged, and the loaded ad stays stored.
        try {
            AdService service = loadedAd.c;
            if (service != null) {
                service.setContentCallback(new ContentCallbackAdapter(new d_2(this)));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
