// Stand-in for the Play Billing library's SkuDetailsParams.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class SkuDetailsParams {
    public final String skuType;
    public final ArrayList skus;

    public SkuDetailsParams(String skuType, ArrayList skus) {
        this.skuType = skuType;
        this.skus = skus;
    }

    public static final class Builder {
        // Product type ("inapp" or "subs") and product ids.
        public String a;
        public ArrayList b;

        public Builder(int unused) {
        }

        /** build() */
        public SkuDetailsParams a() {
            return new SkuDetailsParams(a, b);
        }
    }
}
