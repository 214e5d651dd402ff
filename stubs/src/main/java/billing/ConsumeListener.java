// Stand-in for the Play Billing client's consume-finished listener.
package billing;

public interface ConsumeListener {
    void onConsumed(ResponseResult result, String purchaseToken);
}
