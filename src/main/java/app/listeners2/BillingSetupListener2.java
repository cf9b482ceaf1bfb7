/*
 * Reacts to billing client callbacks for ProActivity: method d posts ProShowRunnable kind 0 to the
 * UI thread, loads SKU details and passes p0.c_2(3, this) to billingClient.d, while method e shows
 * a toast from a string resource.
 */
package app.listeners2;

import android.widget.Toast;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.ProActivity;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class BillingSetupListener2 implements BillingClientStateListener {
    public final ProActivity activity;

    public BillingSetupListener2(ProActivity proActivity) {
        this.activity = proActivity;
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public final void d(BillingResult billingResult) {
        ProActivity proActivity = this.activity;
        // An exception from any step is printed and skips the steps after it, so a failed SKU load
        // leaves the billing client call unmade.
        try {
            System.out.println("mypurchase 2 = ");
            proActivity.runOnUiThread(new ProShowRunnable(this, 0));
            ProActivity.loadSkuDetails(proActivity);
            proActivity.billingClient.d(new p0.c_2(3, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public final void e() {
        ProActivity proActivity = this.activity;
        Toast.makeText(proActivity, proActivity.getResources().getString(R.string.yourasrediss), 0).show();
    }
}
