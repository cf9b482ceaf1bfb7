// Stand-in for the Play Billing library's SkuDetailsResponseListener; implementers use either the public or the obfuscated name (a).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public interface SkuDetailsResponseListener {
    default void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        a(billingResult, skuDetailsList == null ? null : new ArrayList<>(skuDetailsList));
    }

    /** onSkuDetailsResponse */
    default void a(BillingResult billingResult, ArrayList skuDetailsList) {
    }
}
