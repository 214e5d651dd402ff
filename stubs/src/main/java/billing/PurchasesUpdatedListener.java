// Stand-in for the Play Billing client's purchases-updated listener.
package billing;

import java.util.List;

public interface PurchasesUpdatedListener {
    void handlePurchasesUpdated(ResponseResult billingResult, List purchases);
}
