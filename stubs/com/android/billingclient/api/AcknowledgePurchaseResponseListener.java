// Stand-in for the Play Billing library's AcknowledgePurchaseResponseListener; implementers use either the public or the obfuscated name (b).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    default void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        b(billingResult);
    }

    /** onAcknowledgePurchaseResponse */
    default void b(BillingResult billingResult) {
    }
}
