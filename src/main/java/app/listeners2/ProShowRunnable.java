/*
 * Runs on the UI thread for BillingSetupListener2 to hide the activity's premium text, show its
 * subscription list and call d on its SKU adapter. Both kind values run the same steps, so kind
 * does not change the result.
 */
package app.listeners2;

import android.view.View;

import com.AI.photoEditor.removeBg.activities.ProActivity;

public final class ProShowRunnable implements Runnable {
    public final int kind;
    /**
     * Only the listener's activity field is read; the listener itself is not called.
     */
    public final BillingSetupListener2 listener;

    public ProShowRunnable(BillingSetupListener2 billingSetupListener2, int i) {
        this.kind = i;
        this.listener = billingSetupListener2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProActivity proActivity2 = this.listener.activity;
                proActivity2.premiumText.setVisibility(View.GONE);
                proActivity2.subscriptionList.setVisibility(View.VISIBLE);
                proActivity2.skuAdapter.d();
                return;
            default:
                ProActivity proActivity3 = this.listener.activity;
                proActivity3.premiumText.setVisibility(View.GONE);
                proActivity3.subscriptionList.setVisibility(View.VISIBLE);
                proActivity3.skuAdapter.d();
                return;
        }
    }
}
