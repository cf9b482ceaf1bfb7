/*
 * Starts the Play Billing purchase flow for the SKU that ProActivity has already loaded. Clicks do
 * nothing until skuDetails is set; then a one-element list with that SKU goes into the builder,
 * and the built params are handed with the activity to billingClient.c.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.ProActivity;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class PurchaseClickListener implements View.OnClickListener {
   public final ProActivity activity;

   public PurchaseClickListener(ProActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      int resultCode = ProActivity.defaultResultCode;
      ProActivity activity = this.activity;
      try {
         if (activity.skuDetails != null) {
            BillingFlowParams.Builder builder = new BillingFlowParams.Builder(0);
            SkuDetails details = activity.skuDetails;
            ArrayList list = new ArrayList<>();
            list.add(details);
            builder.a = list;
            BillingFlowParams params = builder.a();
            activity.billingClient.c(activity, params);
         }
      } catch (Exception e) {
         // Any exception while building or launching shows the error_occ toast; duration 0 is
         // Toast.LENGTH_SHORT.
         Toast.makeText(activity, activity.getString(R.string.error_occ), 0).show();
      }

   }
}
