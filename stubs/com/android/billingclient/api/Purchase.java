// Stand-in for the Play Billing library's Purchase: a purchase read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    // The purchase's JSON ("purchaseState", "acknowledged", "purchaseToken", "productId").
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.c = new JSONObject(jsonPurchaseInfo);
    }

    /** The first product id. */
    public String a() {
        return c.has("productIds") ? c.optJSONArray("productIds").optString(0) : c.optString("productId");
    }
}
