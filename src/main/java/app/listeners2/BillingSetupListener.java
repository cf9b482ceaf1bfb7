/*
 * Reacts to the billing client finishing setup. When the client's b() returns true, it asks for
 * details of three subscription packages whose ids come from string resources; otherwise it shows
 * a not-ready toast. In both cases it then hands a ResultCallback bound to this listener to the
 * client's d method.
 */
package app.listeners2;

import android.widget.Toast;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.HomeActivity;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import callbacks.ResultCallback;
import handlers.SkuDetailsHandler;

import java.util.ArrayList;

public final class BillingSetupListener implements BillingClientStateListener {
    public final HomeActivity activity;

    public BillingSetupListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    // Queries the subscription packages once billing is ready.
    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        System.out.println("mypurchase 2 = ");
        HomeActivity homeActivity = this.activity;
        if (homeActivity.billingClient.b()) {
            // The ids go in one-, three- and six-month order, and builder.b receives a copy of
            // this list.
            ArrayList skus = new ArrayList();
            skus.add(homeActivity.getResources().getString(R.string.one_month_package));
            skus.add(homeActivity.getResources().getString(R.string.three_month_package));
            skus.add(homeActivity.getResources().getString(R.string.six_month_package));
            SkuDetailsParams.Builder builder = new SkuDetailsParams.Builder(0);
            builder.b = new ArrayList(skus);
            // "subs" marks the request as being for subscriptions rather than one-time products.
            builder.a = "subs";
            homeActivity.billingClient.e(builder.a(), new SkuDetailsHandler(2));
        } else {
            Toast.makeText(homeActivity, R.string.billingnotready, 0).show();
        }
        // This runs whether or not the client was ready, so d is called even after the toast.
        homeActivity.billingClient.d(new ResultCallback(2, this));
    }

}
