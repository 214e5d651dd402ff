// Stand-in for the Play Billing client's BillingFlowParams.ProductDetailsParams.
package billing;

public final class ProductParams {
}
