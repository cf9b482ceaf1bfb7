// Stand-in for the Play Billing library's BillingFlowParams.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class BillingFlowParams {
    public final ArrayList skuDetails;

    public BillingFlowParams(ArrayList skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static final class Builder {
        // The products to buy.
        public ArrayList a;

        public Builder(int unused) {
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(a);
        }

        /** build() */
        public BillingFlowParams a() {
            return build();
        }
    }
}
