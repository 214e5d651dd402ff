/*
 * Keeps MainActivity's interstitial fields in step with a full-screen ad. Showing sets
 * adInProgress, while dismissal or a failed show drops the stored interstitialAd and clears the
 * flag.
 */
package com.google.ads.mediation;

import app.main.AdLoadCallback;
import ads.LoadError;
import client.ContentCallback;
import com.alvatix.ez_dialer.MainActivity;

// Content callback of the interstitial loaded on pause.
public final class d_2 extends ContentCallback {
    public final AdLoadCallback callback;

    public d_2(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onShown() {
        callback.activity.adInProgress = true;
    }

    @Override
    public void onDismissed() {
        MainActivity activity = callback.activity;
        activity.interstitialAd = null;
        activity.adInProgress = false;
    }

    @Override
    public void onShowFailed(LoadError error) {
        // Routing a failed show through onDismissed leaves the same state as a closed ad.
        onDismissed();
    }
}
