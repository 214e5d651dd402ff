/*
 * Serves the main screen as country-code callback, billing setup listener and popup-menu click
 * handler. Choosing the buy-pro item builds a new BillingConnection in activity.billingHelper and
 * starts it with this object as setup listener. queryInAppProducts submits a product query with a
 * 30-second timeout. On every failure path it hands T_2.B to a new PurchaseUpdateListener's
 * checkPreviousPurchases instead.
 */
package app.main;

import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import billing.BillingConnection;
import billing.ResponseResult;
import billing.Results;
import billing.SetupListener;
import com.google.android.gms.internal.play_billing.T_2;
import com.google.android.gms.internal.play_billing.p0_2;
import com.alvatix.ez_dialer.MainActivity;
import com.alvatix.ez_dialer.R;
import timeout.TimeoutTask;
import work.QueryTask;

public final class CountryCodeBillingListener implements CountryCallback, SetupListener, PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;

    public CountryCodeBillingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage) {
        Toast.makeText(activity, "Error: " + errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCountryCode(String countryCode) {
        // An empty code changes nothing but is still announced by the toast. loadCountry runs
        // before activity.dialCode is read.
        if (!countryCode.isEmpty()) {
            activity.countryIso = countryCode;
            activity.saveCountryIso(countryCode);
            activity.loadCountry(activity.countryIso);
            // Input shorter than 6 characters is replaced by '+' and the dial code. Longer input
            // is rewritten through autocorrectNumber, and the cursor then goes to the end.
            if (activity.phoneInput.getText().length() < 6) {
                activity.phoneInput.setText("+" + activity.dialCode);
            } else {
                activity.phoneNumber = activity.autocorrectNumber(activity.phoneInput.getText().toString());
                activity.phoneInput.setText(activity.phoneNumber);
            }
            activity.phoneInput.setSelection(activity.phoneInput.getText().length());
        }
        Toast.makeText(activity, "Country Code : " + countryCode, Toast.LENGTH_LONG).show();
    }

    public void queryInAppProducts(ResponseResult billingResult) {
        // Any response code other than 0 returns with no query and no fallback.
        if (billingResult.responseCode == 0) {
            BillingConnection billingHelper = activity.billingHelper;
            PurchaseUpdateListener purchaseListener = new PurchaseUpdateListener(activity);
            if (!billingHelper.isReady()) {
                billingHelper.logFailure(2, 9, Results.disconnected);
                purchaseListener.checkPreviousPurchases(T_2.B);
            } else if (TextUtils.isEmpty("inapp")) {
                p0_2.f("BillingClient",
                                 "Please provide a valid product type.");
                billingHelper.logFailure(50, 9, Results.invalidProductType);
                purchaseListener.checkPreviousPurchases(T_2.B);
            } else if (BillingConnection.submit(new QueryTask(billingHelper, 2, purchaseListener), 30000L,
                    new TimeoutTask(billingHelper, 19, purchaseListener),
                    billingHelper.callbackHandler(),
                    billingHelper.workerExecutor()) == null) {
                // A null from submit means the query was not scheduled. The failure is logged with
                // the connection's current result before the same fallback.
                billingHelper.logFailure(25, 9, billingHelper.currentResult());
                purchaseListener.checkPreviousPurchases(T_2.B);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.buy_pro_menu_root) {
            // Each click builds a fresh connection, replacing any earlier one. The method returns
            // true for this item and false for others.
            activity.billingHelper = new BillingConnection(activity, new PurchaseUpdateListener(activity));
            activity.billingHelper.startConnection(this);
            return true;
        }
        return false;
    }
}
