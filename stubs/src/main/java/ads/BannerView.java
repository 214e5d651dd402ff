// Stand-in for the ads SDK's banner view: no ad network, a loaded banner is a plain "Ad" placeholder.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class BannerView extends FrameLayout {
    private String adUnitId = "";
    private BannerSize adSize;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    /**
     * The request argument is ignored: no network call or targeting happens, and only the unit id
     * and size decide whether the placeholder is drawn.
     */
    public void load(LoadRequest request) {
        if (adUnitId.isEmpty() || adSize == BannerSize.invalid) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        TextView ad = new TextView(getContext());
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.DKGRAY);
        removeAllViews();
        addView(ad, new LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density),
                Gravity.CENTER));
    }

    // Destroys the banner.
    public void a() {
        removeAllViews();
    }
}
