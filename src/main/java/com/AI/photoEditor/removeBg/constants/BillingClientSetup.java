/*
 * Supplies a BillingClient built from the given context, with the caller's
 * PurchasesUpdatedListener stored on the builder before build is called.
 */
package com.AI.photoEditor.removeBg.constants;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.zzbe;

public class BillingClientSetup {

    private static BillingClient instance;

    public static BillingClient getInstance(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        // Returns the stored instance when one is set; otherwise it returns a newly built client
        // from setupBillingClient.
        return (instance == null) ? setupBillingClient(context, purchasesUpdatedListener) : instance;
    }

    private static BillingClient setupBillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        BillingClient.Builder builder = new BillingClient.Builder(context);
        builder.a = new zzbe();
        builder.c = purchasesUpdatedListener;
        return builder.build();
    }

}
