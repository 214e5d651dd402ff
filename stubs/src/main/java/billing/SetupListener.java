// Stand-in for the Play Billing client's setup-finished listener.
package billing;

public interface SetupListener {
    void queryInAppProducts(ResponseResult billingResult);
}
