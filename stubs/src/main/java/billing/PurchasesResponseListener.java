// Stand-in for the Play Billing client's owned-purchases listener.
package billing;

import java.util.List;

public interface PurchasesResponseListener {
    void checkPreviousPurchases(List purchases);
}
