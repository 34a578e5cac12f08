/*
 * Part of the billing stand-in (see billingclient.BillingClientImpl): an item's details as the
 * store sends them, as JSON.
 */
package com.android.billingclient.api;

import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject b;

    public SkuDetails(JSONObject b) {
        this.b = b;
    }

    /** The item's type: "inapp" or "subs". */
    public String a() {
        return b.optString("type");
    }
}
