/*
 * Receives a Play Billing purchases query result and passes each purchase on to the activity held
 * by the BillingSetupListener in target.
 */
package callbacks;

import app.listeners2.BillingSetupListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Purchases query result chosen by kind. 2: Home's query; each owned purchase goes to
 * HomeActivity.handlePurchase.
 */
public final class ResultCallback implements PurchasesResponseListener {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // The switch has only a default branch, so every kind takes it. A response code of 0 means
        // OK, and target must be a BillingSetupListener.
        switch (kind) {
            default:
                if (billingResult.getResponseCode() == 0 && purchases != null) {
                    for (Purchase purchase : purchases) {
                        ((BillingSetupListener) target).activity.handlePurchase(purchase);
                    }
                }
        }
    }
}
