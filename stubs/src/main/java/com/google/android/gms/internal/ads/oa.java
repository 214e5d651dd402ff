// Stand-in for the ads SDK's loaded interstitial: a full-screen "Ad" dialog that the user closes.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import ads.LoadError;
import client.AdService;
import client.ContentCallback;
import interstitial.FullScreenAd;

public final class oa extends FullScreenAd {
    public final AdService c = new AdService();

    @Override
    public void b(Activity activity) {
        ContentCallback callback = c.contentCallback == null ? null : c.contentCallback.callback;
        if (activity.isFinishing()) {
            if (callback != null) {
                callback.onShowFailed(new LoadError(4, "The activity is finishing"));
            }
            return;
        }
        // A dialog over the calling activity takes the place of the ads SDK's own full-screen ad
        // activity.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(activity);
        ad.setText("Ad\n\n(tap to close)");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.DKGRAY);
        ad.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(ad);
        if (callback != null) {
            dialog.setOnDismissListener(d -> callback.onDismissed());
        }
        dialog.show();
        if (callback != null) {
            callback.onShown();
        }
    }
}
