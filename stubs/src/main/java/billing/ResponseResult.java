// Stand-in for the Play Billing client's BillingResult: a response code.
package billing;

public final class ResponseResult {
    public final int responseCode;

    public ResponseResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
