// Stand-in for the Play Billing library's AcknowledgePurchaseParams.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    // The purchase token.
    public String a;

    public AcknowledgePurchaseParams(int unused) {
    }

    public static final class Builder {
        public Builder(int unused) {
        }
    }
}
