/*
 * Reacts to the start interstitial's load. On success it stores the ad in AdState, dismisses the
 * splash and then calls b on the stored ad with showOn. On failure it logs the error and dismisses
 * the splash, so the splash ends either way.
 */
package app.main;

import android.util.Log;

import adload.BaseLoadCallback;
import ads.AdState;
import ads.LoadError;
import com.alvatix.ez_dialer.MainActivity;
import interstitial.FullScreenAd;

// Load callback of the start interstitial.
public final class InitCallback extends BaseLoadCallback {
    public final MainActivity activity;
    public final MainActivity showOn;

    public InitCallback(MainActivity activity, MainActivity showOn) {
        this.activity = activity;
        this.showOn = showOn;
    }

    @Override
    public final void onLoaded(Object ad) {
        AdState.loadedAd = (FullScreenAd) ad;
        activity.dismissSplash();
        AdState.loadedAd.b(showOn);
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        Log.d("MainActivity", error.toString());
        activity.dismissSplash();
    }
}
