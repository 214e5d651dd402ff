// Stand-in for the Play Billing client's queryPurchases worker: the store's owned in-app purchases.
package work;

import billing.BillingConnection;
import billing.PurchasesResponseListener;

import java.util.List;
import java.util.concurrent.Callable;

public final class QueryTask implements Callable<Object> {
    public final BillingConnection connection;
    public final PurchasesResponseListener listener;

    public QueryTask(BillingConnection connection, int kind, PurchasesResponseListener listener) {
        this.connection = connection;
        this.listener = listener;
    }

    @Override
    public Object call() {
        List purchases = connection.ownedPurchases();
        // Only the purchase list is posted; no billing result accompanies it, unlike the client's
        // purchases listener.
        connection.callbackHandler().post(() -> listener.checkPreviousPurchases(purchases));
        return null;
    }
}
