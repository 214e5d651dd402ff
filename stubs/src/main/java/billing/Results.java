// Stand-in for the Play Billing client's fixed BillingResults.
package billing;

public final class Results {
    public static final ResponseResult disconnected = new ResponseResult(-1);
    public static final ResponseResult invalidProductType = new ResponseResult(5);
}
