/*
 * Robolectric tests of buying Pro from the toolbar menu, with purchases staged through
 * BillingConnection.setTestPurchase. With nothing staged, the upgrade is canceled. A fresh
 * purchase is saved and consumed, removes the banner at once and removes all ads on the next
 * start. A previously purchased one also makes the user Pro.
 */
package com.alvatix.ez_dialer;

import static com.alvatix.ez_dialer.Screen.app;
import static com.alvatix.ez_dialer.Screen.idle;
import static com.alvatix.ez_dialer.Screen.start;
import static com.alvatix.ez_dialer.Screen.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import java.util.concurrent.RejectedExecutionException;

import billing.BillingConnection;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class ProTest {
    /**
     * A minimal purchase JSON whose orderId and purchaseToken are the values expected back in
     * preferences and in the consume log.
     */
    static final String PURCHASE = "{\"orderId\":\"GPA.1\",\"purchaseToken\":\"token-1\",\"purchaseTime\":0,"
            + "\"productId\":\"ez_dialer_pro\",\"purchaseState\":1}";

    @After
    public void emptyStore() {
        // Clears the staged purchase so a later test starts with none.
        BillingConnection.setTestPurchase(null, false);
    }

    /** Opens the menu with its button, checks the Pro item, chooses it and lets billing answer. */
    static void choosePro(MainActivity activity) throws Exception {
        ((ViewGroup) activity.findViewById(R.id.toolbar_layout_root)).getChildAt(0).performClick();
        // Clicking the toolbar root's first child must show a popup whose Pro item is visible.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        MenuItem pro = popup.getMenu().findItem(R.id.buy_pro_menu_root);
        assertTrue(pro.isVisible());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(pro);
        idle();
        // A no-op task is submitted to the billing worker executor and awaited before idling
        // again; a rejected submit is taken to mean the connection has already ended, so there is
        // nothing to wait for.
        try {
            activity.billingHelper.workerExecutor().submit(() -> null).get(); // the purchases query
        } catch (RejectedExecutionException connectionAlreadyEnded) {
        }
        idle();
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    @Test
    public void unpaidPurchaseIsCanceledAndUserStaysFree() throws Exception {
        MainActivity activity = start("de", null);
        choosePro(activity);
        // With nothing staged, the flow ends canceled: billing is no longer ready, isPro stays
        // false and no Pro flag is saved.
        assertEquals("Upgrade is Canceled!", toast());
        assertFalse(activity.billingHelper.isReady());
        assertFalse(activity.isPro);
        assertFalse(prefs().contains("alvatix.ez_dialer.isPro"));
    }

    @Test
    public void boughtProIsSavedConsumedAndNextStartHasNoAds() throws Exception {
        MainActivity activity = start("de", null);
        BillingConnection.setTestPurchase(new Purchase(PURCHASE), false);
        choosePro(activity);
        assertEquals("No more Ads \uD83D\uDE42", toast());
        assertTrue(activity.isPro);
        assertTrue(prefs().getBoolean("alvatix.ez_dialer.isPro", false));
        assertEquals("GPA.1", prefs().getString("alvatix.ez_dialer.order_id", ""));
        assertEquals("token-1", prefs().getString("alvatix.ez_dialer.purchase_token", ""));
        assertNull(activity.bannerView);
        // Without the banner, the toolbar's top margin becomes 68 dp, e.g. 136 px at density 2.
        int top = ((ViewGroup.MarginLayoutParams) activity.findViewById(R.id.toolbar_layout_root).getLayoutParams()).topMargin;
        assertEquals(Math.round(68 * activity.getResources().getDisplayMetrics().density), top);
        assertTrue(ShadowLog.getLogsForTag("MainActivity").toString().contains("Consume result 0 for token-1"));

        // The counter is set to 5 before the next start. That start must show the Pro title, keep
        // the banner container empty and load no interstitial on pause.
        prefs().edit().putInt("appRunCounter_v1", 5).commit();
        ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals("EZ-Dialer Pro", next.get().getTitle().toString());
        assertEquals(0, ((FrameLayout) next.get().findViewById(R.id.banner_container)).getChildCount());
        next.pause();
        idle();
        assertNull(next.get().interstitialAd);
    }

    @Test
    public void previousPurchaseMakesUserPro() throws Exception {
        MainActivity activity = start("de", null);
        BillingConnection.setTestPurchase(new Purchase(PURCHASE), true);
        choosePro(activity);
        assertTrue(activity.isPro);
        // A previously purchased answer is recorded in the response_code preference.
        assertEquals("Response Code: Previously Purchased", prefs().getString("alvatix.ez_dialer.response_code", ""));
    }
}
