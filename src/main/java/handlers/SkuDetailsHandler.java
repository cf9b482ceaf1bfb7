/*
 * Stores each successful subscription product query in the shared Constants.SkuDetailsList, where
 * other code reads it.
 */
package handlers;

import com.AI.photoEditor.removeBg.constants.Constants;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Keeps the subscription products that Home queried, for ProActivity's list.
 */
public final class SkuDetailsHandler implements SkuDetailsResponseListener {
    public final int kind;

    public SkuDetailsHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Code 0 is success. A failed reply or a null list keeps whatever list was stored before,
        // while an empty list still replaces it.
        if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
            Constants.SkuDetailsList = skuDetailsList;
        }
    }
}
