/*
 * Robolectric tests of the review request and the in-app update check at start, driven by the run
 * counter and by whether the Play Store package is installed.
 */
package com.alvatix.ez_dialer;

import static com.alvatix.ez_dialer.Screen.app;
import static com.alvatix.ez_dialer.Screen.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayCoreTest {

    @After
    public void noUpdate() {
        // Calls F2.h.offerVersionCode with 0 after each test, since the update test passes 2.
        F2.h.offerVersionCode(0);
    }

    static void installPlayStore() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app().getPackageManager()).installPackage(store);
    }

    /**
     * Idles and clears the logs before starting, so logs() sees only this run's lines.
     */
    static MainActivity startRun(int run) {
        app().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
                .putInt("appRunCounter_v1", run - 1).commit();
        Screen.idle();
        ShadowLog.clear();
        return start("de", null);
    }

    static String logs() {
        return ShadowLog.getLogsForTag("MainActivity").toString() + ShadowLog.getLogsForTag("InAppUpdate");
    }

    @Test
    public void reviewIsAskedOnSelectedRunsOnly() {
        // Run 10 asks for a review, which fails without the store, and requestInAppReview returns
        // true; run 11 asks nothing; with the store installed, run 25 reaches launchReviewFlow.
        MainActivity activity = startRun(10);
        assertTrue(logs(), logs().contains("In-app review request failed"));
        assertTrue(activity.requestInAppReview());
        activity = startRun(11);
        assertFalse(logs().contains("review"));
        assertFalse(activity.requestInAppReview());

        installPlayStore();
        startRun(25);
        assertTrue(logs(), logs().contains("launching the review flow"));
    }

    @Test
    public void updateCheckFailsWithoutStoreAndStartsOfferedUpdate() {
        // Without the store, the update check logs Install Error(-9). With the store, a request
        // with code 100 starts only once version code 2 is offered, and a canceled result, code 0,
        // is logged as a failed immediate update.
        MainActivity activity = startRun(2);
        assertTrue(logs(), logs().contains("Install Error(-9)"));
        assertNull(shadowOf(activity).getLastIntentSenderRequest());

        installPlayStore();
        assertNull(shadowOf(startRun(2)).getLastIntentSenderRequest());
        F2.h.offerVersionCode(2);
        activity = startRun(2);
        assertEquals(100, shadowOf(activity).getLastIntentSenderRequest().requestCode);

        activity.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertTrue(logs(), logs().contains("Immediate update flow failed! Result code: 0"));
    }
}
