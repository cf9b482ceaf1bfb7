/*
 * Click handler that starts a purchase for the plan selected in ProActivity and reports the
 * billing client's immediate result. It reads selectedIndex from the activity and picks the
 * matching entry of the shared Constants.SkuDetailsList. It then launches the billing flow through
 * the activity's billingClient and maps result codes to short toasts.
 */
package app.listeners2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.HomeActivity;
import com.AI.photoEditor.removeBg.activities.ProActivity;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class BillingPurchaseListener implements View.OnClickListener {

    public final ProActivity activity;

    public BillingPurchaseListener(ProActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Read once per click, so the product bought is whatever selection the activity holds at
        // click time.
        int index = activity.selectedIndex;
        try {
            BillingFlowParams.Builder builder = new BillingFlowParams.Builder(0);
            // An index outside the list throws here; the catch below swallows it and the click
            // does nothing visible.
            SkuDetails details = Constants.SkuDetailsList.get(index);
            ArrayList skuList = new ArrayList<>();
            skuList.add(details);
            builder.a = skuList;
            BillingResult billingResult = this.activity.billingClient.launchBillingFlow(activity, builder.build());
            int responseCode = billingResult.a;
            // Codes without a case, including 0, show nothing here; returning and breaking end the
            // method the same way.
            switch (responseCode) {
                case -3:
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.servicetime), Toast.LENGTH_SHORT).show();
                    return;
                case -2:
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.featurenotsupp), Toast.LENGTH_SHORT).show();
                    break;
                case -1:
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.servicediss), Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.billunavaliable), Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.itemunaval), Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.developererrer), Toast.LENGTH_SHORT).show();
                    break;
                case 7:
                    // An already-owned product is handled as a restore: a marker value is saved in
                    // the private iap_pref preferences and the user is sent home.
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.alreadowned), Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = activity.getSharedPreferences("iap_pref", 0).edit();
                    editor.putString("inappads", "ppp");
                    editor.apply();
                    Intent intent = new Intent(activity, HomeActivity.class);
                    // CLEAR_TOP drops activities above an existing HomeActivity, and finish()
                    // closes this screen either way.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                    break;
            }
        } catch (Exception e) {

        }

    }
}
