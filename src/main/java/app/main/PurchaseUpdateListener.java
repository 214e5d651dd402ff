/*
 * Handles purchase and in-app update callbacks for MainActivity. Purchase results are filtered by
 * purchaseState and reported through activity.onPurchaseSuccess. When no earlier purchase exists,
 * details of the pro product are queried and handed to a PurchaseFlowLauncher. An update state
 * reporting an available update launches its intent at most once.
 */
package app.main;

import android.app.PendingIntent;
import android.content.IntentSender;

import appupdate.AppUpdateState;
import appupdate.UpdateOptions;
import billing.BillingConnection;
import billing.PurchasesResponseListener;
import billing.PurchasesUpdatedListener;
import billing.ResponseResult;
import com.android.billingclient.api.Purchase;
import com.alvatix.ez_dialer.MainActivity;
import query.QueryParams;
import tasks.UpdateStateListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PurchaseUpdateListener implements UpdateStateListener, PurchasesUpdatedListener, PurchasesResponseListener {
    public final MainActivity activity;

    public PurchaseUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    public void handlePurchasesUpdated(ResponseResult billingResult, List purchases) {
        int responseCode = billingResult.responseCode;
        // Code 0 with a list reports each purchase, and code 1 gets a cancel toast. Other codes
        // and a null list are silent.
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // Purchases whose purchaseState is 4 are skipped. A missing state reads as 1 and
                // is reported.
                if (purchase.c.optInt("purchaseState", 1) == 4) continue;
                // App Purchase - Upgrade
                activity.onPurchaseSuccess(purchase, "BillingResponseCode.OK");
            }
        } else if (responseCode == 1) {
            activity.showToast("Upgrade is Canceled!");
        }
        // The connection is ended on every outcome, so the next attempt relies on the new
        // connection the menu click builds.
        activity.billingHelper.endConnection();
    }

    /**
     * An empty list starts the purchase path. A non-empty list without the pro product does
     * nothing.
     */
    public void checkPreviousPurchases(List purchases) {
        if (!purchases.isEmpty()) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                if (purchase.c.optInt("purchaseState", 1) == 4) continue;
                ArrayList<String> productIdList = new ArrayList<>();
                JSONObject purchaseJson = purchase.c;
                // IDs come from the productIds array when present, otherwise from the single
                // productId field. A purchase with neither matches nothing.
                if (purchaseJson.has("productIds")) {
                    JSONArray productIdsArray = purchaseJson.optJSONArray("productIds");
                    if (productIdsArray != null) {
                        for (int i = 0; i < productIdsArray.length(); ++i) {
                            productIdList.add(productIdsArray.optString(i));
                        }
                    }
                } else if (purchaseJson.has("productId")) {
                    productIdList.add(purchaseJson.optString("productId"));
                }
                if (productIdList.contains("ez_dialer_pro")) {
                    activity.onPurchaseSuccess(purchase, "Response Code: Previously Purchased");
                }
            }
        } else {
            // No Previous User's purchase found
            ArrayList<String> productIds = new ArrayList<>();
            productIds.add("ez_dialer_pro");
            BillingConnection billingHelper = activity.billingHelper;
            // Queries details of the one product ID, with a PurchaseFlowLauncher as the
            // ProductDetailsListener.
            QueryParams queryProductDetailsParams = new QueryParams(11, false);
            queryProductDetailsParams.productIds = productIds;
            billingHelper.queryProductDetails(queryProductDetailsParams, new PurchaseFlowLauncher(activity));
        }
    }

    @Override
    public void onUpdateStateChanged(Object updateState) {
        AppUpdateState appUpdateInfo = (AppUpdateState) updateState;
        // Only availability 2, which this code logs as updates available, is acted on, and only
        // with a non-null intent.
        if (appUpdateInfo.availability == 2) {
            UpdateOptions.defaults();
            PendingIntent pendingIntent = appUpdateInfo.updateIntent;
            if (pendingIntent != null) {
                System.out.println("Nilo: --- checkImmediateAppUpdate --- Updates available");
                try {
                    UpdateOptions.defaults();
                    if (pendingIntent != null) {
                        // intentUsed is set before launching, so repeated callbacks with the same
                        // state object start the update screen once, with request code 100.
                        if (!appUpdateInfo.intentUsed) {
                            appUpdateInfo.intentUsed = true;
                            activity.startIntentSenderForResult(
                                    pendingIntent.getIntentSender(),
                                    100, null, 0, 0, 0, null);
                        }
                    }
                } catch (IntentSender.SendIntentException error) {
                    // A failed send is only printed, and intentUsed stays true.
                    error.printStackTrace();
                }
            }
        }
    }
}
