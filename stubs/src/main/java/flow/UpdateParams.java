// Stand-in for the Play Billing client's BillingFlowParams.SubscriptionUpdateParams.
package flow;

public final class UpdateParams {
    public final int replacementMode;

    public UpdateParams(int replacementMode) {
        this.replacementMode = replacementMode;
    }
}
