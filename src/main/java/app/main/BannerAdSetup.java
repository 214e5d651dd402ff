/*
 * Creates a banner view in the activity's banner container, sizes it from the screen and loads one
 * ad request. Width in dp is the display width divided by density. Height is derived from that
 * width and capped by the screen height. When the screen height can't be read from resources, a
 * fallback size is used instead.
 */
package app.main;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import ads.BannerSize;
import ads.BannerView;
import ads.InitListener;
import ads.LoadRequest;
import ads.RequestBuilder;
import com.alvatix.ez_dialer.MainActivity;
import com.alvatix.ez_dialer.R;

public final class BannerAdSetup implements InitListener {
    public final MainActivity activity;

    public BannerAdSetup(MainActivity activity) {
        this.activity = activity;
    }

    public final void setUpBanner() {
        FrameLayout bannerArea = activity.findViewById(R.id.banner_container);
        activity.bannerView = new BannerView(activity);
        bannerArea.addView(activity.bannerView);
        activity.bannerView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));

        LoadRequest adRequest = new LoadRequest(new RequestBuilder(0));

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Truncated to whole dp: 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        BannerSize adSize = BannerSize.standard;
        Context context = activity.getApplicationContext();
        if (context == null) {
            context = activity;
        }
        Resources resources = context.getResources();
        // -1 marks missing resources, metrics or configuration. Otherwise this is height in pixels
        // over density, rounded: 2340 / 2.625 gives 891.
        int deviceHeightDp =
                (resources == null || resources.getDisplayMetrics() == null || resources.getConfiguration() ==
                        null) ? -1 :
                        Math.round(
                                resources.getDisplayMetrics().heightPixels /
                                        resources.getDisplayMetrics().density);
        if (deviceHeightDp == -1) {
            adSize = BannerSize.invalid;
            adSize.adaptive = true;
            activity.bannerView.setAdSize(adSize);
            activity.bannerView.load(adRequest);
            return;
        }
        // banner height scaled to the screen width, at most 15% of the screen height and at least 50
        int adHeight =
                Math.max(Math.min(adWidth > 655 ? Math.round(adWidth / 728f * 90f) :
                                          adWidth > 632 ? 81 :
                                                  adWidth > 526 ? Math.round(adWidth / 468f * 60f) :
                                                          adWidth > 432 ? 68 :
                                                                  Math.round(adWidth / 320f * 50f),
                                  Math.min(90,
                                                   Math.round(deviceHeightDp * 0.15f))), 50);


        adSize = new BannerSize(adWidth, adHeight);

        // Both paths mark the size adaptive and set it before load is called.
        adSize.adaptive = true;
        activity.bannerView.setAdSize(adSize);
        activity.bannerView.load(adRequest);
    }
}
