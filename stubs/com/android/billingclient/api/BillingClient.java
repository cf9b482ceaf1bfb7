// Stand-in for the Play Billing library's BillingClient: no Play Store here, so billing is unavailable.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Every call answers BILLING_UNAVAILABLE in this stub: setup, product queries, purchase queries
 * and acknowledgement report it through a post to the main looper, launchBillingFlow returns it,
 * and b() (isReady) is always false, whereas the Play Billing library connects to the Play Store
 * service.
 */
public class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class Builder {
        public final Context context;
        // Pending purchases are enabled when set.
        public zzbe a;
        public PurchasesUpdatedListener c;

        public Builder(Context context) {
            this.context = context;
        }

        public BillingClient build() {
            return new BillingClient(context, c);
        }
    }

    public final Context context;
    public final PurchasesUpdatedListener listener;
    // Results come back on the main thread, as the real library delivers them.
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static BillingResult unavailable() {
        return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }

    /** isReady() */
    public final boolean b() {
        return false;
    }

    public final void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> stateListener.onBillingSetupFinished(unavailable()));
    }

    /** startConnection(listener) */
    public final void f(BillingClientStateListener stateListener) {
        startConnection(stateListener);
    }

    public final void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        handler.post(() -> responseListener.onSkuDetailsResponse(unavailable(), new ArrayList<>()));
    }

    /** querySkuDetailsAsync(params, listener) */
    public final void e(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        querySkuDetailsAsync(params, responseListener);
    }

    /** queryPurchasesAsync(listener): no purchases are ever owned here. */
    public final void d(PurchasesResponseListener responseListener) {
        handler.post(() -> responseListener.onQueryPurchasesResponse(unavailable(), new ArrayList<>()));
    }

    public final BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen is shown here, unlike the library, which opens the Play purchase
        // flow.
        return unavailable();
    }

    /** launchBillingFlow(activity, params) */
    public final BillingResult c(Activity activity, BillingFlowParams params) {
        return launchBillingFlow(activity, params);
    }

    public final void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(unavailable()));
    }
}
