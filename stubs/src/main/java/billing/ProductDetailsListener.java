// Stand-in for the Play Billing client's product-details listener.
package billing;

import java.util.ArrayList;

public interface ProductDetailsListener {
    void launchPurchaseFlow(ArrayList list);
}
