package p0;

import com.AI.photoEditor.removeBg.activities.ProActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import app.listeners2.BillingSetupListener2;

/** Callback object whose behaviour is selected by {@link #a} and applied to {@link #b}. */
public final class c_2 implements PurchasesResponseListener {
    public final int a;
    public final Object b;

    public c_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // Purchases made earlier are applied to the Pro screen as new ones are.
        ProActivity activity = ((BillingSetupListener2) this.b).activity;
        if (purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            activity.applyPurchase(purchase);
            activity.handlePurchase(purchase);
        }
    }
}
