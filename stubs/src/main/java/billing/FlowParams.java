// Stand-in for the Play Billing client's BillingFlowParams.
package billing;

import flow.UpdateParams;

import java.util.ArrayList;
import java.util.List;

public final class FlowParams {
    public boolean hasPackageName;
    public UpdateParams updateParams;
    public ArrayList skuDetailsList;
    public List productParams;
}
