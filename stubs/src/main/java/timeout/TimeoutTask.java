// Stand-in for the Play Billing client's queryPurchases time-out: no purchases.
package timeout;

import billing.BillingConnection;
import billing.PurchasesResponseListener;
import billing.ResponseResult;
import com.google.android.gms.internal.play_billing.T_2;

public final class TimeoutTask implements Runnable {
    public final BillingConnection connection;
    public final int reason;
    public final PurchasesResponseListener listener;

    public TimeoutTask(BillingConnection connection, int reason, PurchasesResponseListener listener) {
        this.connection = connection;
        this.reason = reason;
        this.listener = listener;
    }

    @Override
    public void run() {
        connection.logFailure(reason, 9, new ResponseResult(-3));
        // The listener gets only the empty list; the timeout result is logged rather than passed
        // along with it, as the billing client would.
        listener.checkPreviousPurchases(T_2.B);
    }
}
