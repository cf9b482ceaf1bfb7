/*
 * Handles two Play Billing replies for ProActivity. The SKU details reply stores the details in
 * skuDetails, which PurchaseClickListener needs before it can launch a purchase, and posts a UI
 * task carrying the price. A successful acknowledgement swaps the subscription list for the
 * premium text and records the purchase through the shared Constants.prefEditor.
 */
package app.listeners2;

import android.util.Log;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.ProActivity;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;

import tasks.UiTask;

public final class BillingResponseHandler implements AcknowledgePurchaseResponseListener, SkuDetailsResponseListener {
   public final ProActivity activity;

   public BillingResponseHandler(ProActivity activity) {
      this.activity = activity;
   }

   // SKU details: keeps the details and shows the price on the UI thread
   @Override
   public final void a(BillingResult result, ArrayList list) {
      int resultCode = ProActivity.defaultResultCode;
      ProActivity activity = this.activity;
      // Nothing happens unless the code in result.a is 0 and the list has entries, so an empty
      // list leaves skuDetails as it was.
      if (result.a == 0 && !list.isEmpty()) {
         // Each entry overwrites activity.skuDetails and posts its own UI task, so with several
         // entries the last one is kept.
         for (SkuDetails details : (ArrayList<SkuDetails>) list) {
            Log.v("mypurchase", "skuDetailsList : " + list);
            activity.skuDetails = details;
            String price = details.b.optString("price");
            Log.d("InAppBilling", "Price: " + price);
            activity.runOnUiThread(new UiTask(activity, 4, price));
         }
      }
   }

   // Purchase acknowledged: stores the premium state
   @Override
   public final void b(BillingResult result) {
      int resultCode = ProActivity.defaultResultCode;
      ProActivity activity = this.activity;
      if (result == null || result.a != 0) {
         return;
      }
      System.out.println("mypurchase 4 = ");
      activity.premiumText.setVisibility(View.VISIBLE);
      activity.subscriptionList.setVisibility(View.GONE);
      Constants.prefEditor.putString("inappads", "ppp");
      Constants.prefEditor.putBoolean(Constants.premiumPurchase, true);
      // apply queues an asynchronous write, and commit then writes synchronously.
      Constants.prefEditor.apply();
      Constants.prefEditor.commit();
      System.out.println("mypurchase 9 ppdone 1= ");
   }
}
