/*
 * Receives product details for the upgrade and starts the Play Billing purchase screen. It also
 * acts as a country-code callback that behaves like CountryCodeBillingListener. launchPurchaseFlow
 * takes the first SkuDetails, checks the one-item list and fills a FlowParams. It then passes them
 * to the connection stored in activity.billingHelper.
 */
package app.main;

import android.text.TextUtils;
import android.widget.Toast;

import billing.FlowParams;
import billing.ProductDetailsListener;
import billing.ProductParams;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.T_2;
import com.alvatix.ez_dialer.MainActivity;
import flow.UpdateParams;

import java.util.ArrayList;

public final class PurchaseFlowLauncher implements CountryCallback, ProductDetailsListener {
    public final MainActivity activity;

    public PurchaseFlowLauncher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage) {
        Toast.makeText(activity, "Error: " + errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Non-empty codes are saved and loaded before activity.dialCode fills the input; the toast
     * shows even for an empty code.
     */
    @Override
    public void onCountryCode(String countryCode) {
        if (!countryCode.isEmpty()) {
            activity.countryIso = countryCode;
            activity.saveCountryIso(countryCode);
            activity.loadCountry(activity.countryIso);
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

    public void launchPurchaseFlow(ArrayList list) {
        // Only the first entry is used. An empty list throws IndexOutOfBoundsException from
        // get(0).
        SkuDetails productDetails = (SkuDetails) list.get(0);
        ArrayList skuDetailsList = new ArrayList();
        skuDetailsList.add(productDetails);

        boolean isEmpty = skuDetailsList.isEmpty();
        if (isEmpty) {
            throw new IllegalArgumentException(
                    "Details of the products must be provided.");
        }
        if (isEmpty) {
            new ProductParams();
            throw null;
        }
        // A null first entry is rejected here with IllegalArgumentException.
        if (skuDetailsList.contains(null)) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }
        // With several SKUs, all must share one type and one packageName. Any pair involving a
        // play_pass_subs type is exempt from both checks.
        if (skuDetailsList.size() > 1) {
            SkuDetails firstSkuDetails = (SkuDetails) skuDetailsList.get(0);
            String skuType = firstSkuDetails.getType();

            int j = 0;
            for (int detailsListSize = skuDetailsList.size(); j < detailsListSize; ++j) {
                SkuDetails currentSkuDetails = (SkuDetails) skuDetailsList.get(j);
                String currentSkuType = currentSkuDetails.getType();
                if (!skuType.equals("play_pass_subs") &&
                        !currentSkuType.equals("play_pass_subs") &&
                        !skuType.equals(currentSkuType)) {
                    throw new IllegalArgumentException(
                            "SKUs should have the same type.");
                }
            }

            String packageName = firstSkuDetails.b.optString("packageName");
            j = 0;
            int detailsListSize = skuDetailsList.size();
            while (j < detailsListSize) {
                SkuDetails currentSkuDetails = (SkuDetails) skuDetailsList.get(j);
                boolean isPlayPassSub = skuType.equals("play_pass_subs") ||
                        currentSkuDetails.getType().equals("play_pass_subs");
                if (!isPlayPassSub && !packageName.equals(
                        currentSkuDetails.b.optString("packageName"))) {
                    throw new IllegalArgumentException(
                            "All SKUs must have the same package name.");
                }
                ++j;
            }
        }

        FlowParams flowParamsBuilder = new FlowParams();
        // Read with optString, so a missing packageName gives an empty string and false.
        flowParamsBuilder.hasPackageName = !isEmpty && !((SkuDetails) skuDetailsList.get(
                0)).b.optString("packageName").isEmpty();
        int vrBit = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean containsSubscriptionUpdateToken = TextUtils.isEmpty(null);
        if (vrBit != 0 && !containsSubscriptionUpdateToken) {
            throw new IllegalArgumentException(
                    "Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        flowParamsBuilder.updateParams = new UpdateParams(4);
        // The flow gets its own copy of the list; productParams and updateParams are fixed values.
        flowParamsBuilder.skuDetailsList = new ArrayList(skuDetailsList);
        flowParamsBuilder.productParams = T_2.B;
        // activity.billingHelper is the connection created by the buy-pro menu click, and the
        // activity hosts the purchase screen.
        activity.billingHelper.launchFlow(activity, flowParamsBuilder);
    }
}
