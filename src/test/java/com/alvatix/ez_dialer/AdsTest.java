/*
 * Robolectric tests of the free version's ads: a screen-wide banner at start, a start interstitial
 * that holds the splash from the second run on, and an interstitial loaded on pause and shown on a
 * later return. Runs are simulated by seeding the run counter in shared preferences before the
 * activity is created.
 */
package com.alvatix.ez_dialer;

import static com.alvatix.ez_dialer.Screen.app;
import static com.alvatix.ez_dialer.Screen.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;

import ads.AdState;
import ads.BannerView;
import ads.LoadRequest;
import ads.RequestBuilder;
import app.main.AdLoadCallback;
import interstitial.FullScreenAd;
import j1.D0_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * AdState.loadedAd and MainActivity.lastAdShownTime are static, so they are cleared before
     * each test to keep one test's ad or show time out of the next.
     */
    @Before
    public void freshProcess() {
        AdState.loadedAd = null;
        MainActivity.lastAdShownTime = 0;
    }

    /** Creates MainActivity on the given run of this version, without running the main looper. */
    static ActivityController<MainActivity> startRun(int run) {
        // The counter is stored one below the wanted run, e.g. 1 for run 2, next to a saved DE
        // country.
        app().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
                .putString("country_iso", "DE").putInt("appRunCounter_v1", run - 1).commit();
        return Robolectric.buildActivity(MainActivity.class).create();
    }

    @Test
    public void freeStartInitializesAdsAndShowsBannerSizedToScreen() {
        MainActivity activity = startRun(1).get();
        assertTrue(D0_2.e().d);
        FrameLayout area = activity.findViewById(R.id.banner_container);
        BannerView banner = (BannerView) area.getChildAt(0);
        assertSame(activity.bannerView, banner);
        View placeholder = banner.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        int widthDp = Math.round(activity.getResources().getDisplayMetrics().widthPixels / density);
        // The expected width is the screen width rounded to whole dp and back to pixels, e.g. 721
        // px at density 2 gives round(360.5) = 361 dp, then 722 px; the height is a fixed 50 dp.
        assertEquals(Math.round(widthDp * density), placeholder.getLayoutParams().width);
        assertEquals(Math.round(50 * density), placeholder.getLayoutParams().height);
    }

    @Test
    public void startInterstitialKeepsSplashUntilLoadedFromSecondRun() {
        // Run 1 never opens a splash. Run 2 keeps the splash showing until idling delivers the
        // load result; after that, splashDialog is null and AdState.loadedAd is set.
        assertNull(startRun(1).get().splashDialog);
        idle();
        assertNull(AdState.loadedAd);

        MainActivity activity = startRun(2).get();
        assertTrue(activity.splashDialog.isShowing());
        idle();
        assertNull(activity.splashDialog);
        assertNotNull(AdState.loadedAd);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void interstitialLoadsOnPauseAndShowsOnReturnAfterThreeMinutes() {
        ActivityController<MainActivity> controller = startRun(2).start().resume().visible();
        MainActivity activity = controller.get();
        idle();
        controller.pause().stop();
        idle();
        assertNotNull(activity.interstitialAd);

        // A restart right after stop leaves adInProgress false. Only after the main looper clock
        // moves 180 seconds does the next restart set it, as d_2.onShown does.
        controller.restart();
        assertFalse(activity.adInProgress);
        controller.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
        controller.restart();
        assertTrue(activity.adInProgress);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Dismissing the dialog takes the d_2 dismiss path, which clears interstitialAd and
        // adInProgress.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertNull(activity.interstitialAd);
        assertFalse(activity.adInProgress);

        // Calling FullScreenAd.a with an empty string and a fresh AdLoadCallback must leave both
        // fields unset.
        FullScreenAd.a(activity, "", new LoadRequest(new RequestBuilder(0)), new AdLoadCallback(activity));
        idle();
        assertNull(activity.interstitialAd);
        assertFalse(activity.adInProgress);
    }
}
