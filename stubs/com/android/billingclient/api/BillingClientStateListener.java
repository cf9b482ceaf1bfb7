// Stand-in for the Play Billing library's BillingClientStateListener; implementers use either the public or the obfuscated names (d, e).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    default void onBillingSetupFinished(BillingResult billingResult) {
        d(billingResult);
    }

    default void onBillingServiceDisconnected() {
        e();
    }

    /** onBillingSetupFinished */
    default void d(BillingResult billingResult) {
    }

    /** onBillingServiceDisconnected */
    default void e() {
    }
}
