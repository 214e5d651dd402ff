// Stand-in for the Play Billing client: a local Play Store that owns no purchase unless a test sets one.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.T_2;
import com.google.android.gms.internal.play_billing.p0_2;
import query.QueryParams;
import G2.j_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONObject;

public final class BillingConnection {
    // The Play Store, one per process: the purchase it owns, and the one the next purchase flow buys.
    private static Purchase ownedPurchase;
    private static Purchase purchaseOnSale;

    public final Context context;
    public final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private boolean ready;

    public BillingConnection(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // Tests only: owned, the store already owns the purchase; else the next purchase flow buys it. null clears both.
    public static void setTestPurchase(Purchase purchase, boolean owned) {
        if (purchase == null) {
            ownedPurchase = null;
            purchaseOnSale = null;
        } else if (owned) {
            ownedPurchase = purchase;
        } else {
            purchaseOnSale = purchase;
        }
    }

    public static Future submit(Callable task, long timeoutMs, Runnable onTimeout, Handler handler,
                                ExecutorService executor) {
        Future future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    public void startConnection(SetupListener setupListener) {
        // Always succeeds at once with code 0, whereas the real BillingClient binds to the Play
        // Store service and may report a failure.
        ready = true;
        handler.post(() -> setupListener.queryInAppProducts(new ResponseResult(0)));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
        executor.shutdown();
    }

    public void logFailure(int reason, int operation, ResponseResult result) {
        p0_2.f("BillingClient", "Failure " + reason + " in operation " + operation + ", response code "
                + result.responseCode);
    }

    public ResponseResult currentResult() {
        return ready ? new ResponseResult(0) : Results.disconnected;
    }

    public Handler callbackHandler() {
        return handler;
    }

    public ExecutorService workerExecutor() {
        return executor;
    }

    public List ownedPurchases() {
        return ownedPurchase == null ? T_2.B : List.of(ownedPurchase);
    }

    public void queryProductDetails(QueryParams params, ProductDetailsListener detailsListener) {
        ArrayList details = new ArrayList();
        // Every id gets details with only id, type and package name and no price, whereas Play
        // Billing returns details only for products the Play Store has.
        for (Object productId : params.productIds) {
            details.add(new SkuDetails(new JSONObject(Map.of("productId", productId, "type", "inapp",
                    "packageName", context.getPackageName()))));
        }
        handler.post(() -> detailsListener.launchPurchaseFlow(details));
    }

    public void launchFlow(Activity activity, FlowParams params) {
        // No purchase screen: the params and activity are ignored and whatever a test put on sale
        // is bought, unlike Play Billing's purchase flow.
        Purchase bought = purchaseOnSale;
        if (bought != null) {
            ownedPurchase = bought;
            purchaseOnSale = null;
        }
        handler.post(() -> listener.handlePurchasesUpdated(new ResponseResult(bought == null ? 1 : 0),
                bought == null ? null : List.of(bought)));
    }

    // Consume: the store gives up the owned purchase whose token is params.y.
    public void a(ConsumeListener consumeListener, j_2 params) {
        boolean owned = ready && ownedPurchase != null
                && params.y.equals(ownedPurchase.c.optString("token", ownedPurchase.c.optString("purchaseToken")));
        if (owned) {
            ownedPurchase = null;
        }
        ResponseResult result = !ready ? Results.disconnected : new ResponseResult(owned ? 0 : 8);
        handler.post(() -> consumeListener.onConsumed(result, params.y));
    }
}
