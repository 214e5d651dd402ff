// Stand-in for the Play Billing client's SkuDetails: its JSON.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject b;

    public SkuDetails(JSONObject b) {
        this.b = b;
    }

    public String getType() {
        return b.optString("type");
    }
}
