/*
 * Sells a single in-app product through the Play Billing library and records ownership in shared
 * preferences. onCreate styles the window edge to edge and takes a billing client from
 * BillingClientSetup, with this activity as the purchase listener. It then starts the client's
 * connection and lists Constants.SkuDetailsList in a ProductAdapter with the first entry selected.
 * loadSkuDetails queries the forever_package product. onPurchasesUpdated passes each returned
 * purchase through applyPurchase and then handlePurchase, which acknowledge new purchases or mark
 * the user premium through Constants.prefEditor and Constants.isSubactive.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProductAdapter;
import app.helper.ContextHelper;
import app.listener.OnPositionSelectedListener;
import app.listeners.TaggedCallback;
import app.listeners2.BackClickListener;
import app.ui.BaseActivity;
import app.listeners2.BillingPurchaseListener;
import app.listeners2.BillingResponseHandler;
import app.listeners2.BillingSetupListener2;
import app.listeners2.PurchaseClickListener;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.BillingClientSetup;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

public class ProActivity extends BaseActivity implements PurchasesUpdatedListener, OnPositionSelectedListener {

    /**
     * 0 equals Activity.RESULT_CANCELED, so the caller sees a back press as a cancel.
     */
    public static final int defaultResultCode = 0;

    public RecyclerView subscriptionList;
    public TextView premiumText;
    public ProductAdapter skuAdapter;
    /**
     * Updated by onPositionSelected with the product the user tapped.
     */
    public int selectedIndex;
    public BillingClient billingClient;
    public SkuDetails skuDetails;
    /**
     * Acknowledgement callback shared by applyPurchase calls; handlePurchase uses its own
     * TaggedCallback instead.
     */
    public BillingResponseHandler ackListener;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextHelper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onPreCreate();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro);
        ContextHelper.wrap(this);

        subscriptionList = findViewById(R.id.rvSubscription);
        premiumText =  findViewById(R.id.tvPremium);
        // From API 28 the layout extends into the display cutout along the short edges, and the
        // vStatus view is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            findViewById(R.id.vStatus).setVisibility(View.VISIBLE);
        }

        // Alpha 0x27 gives white at about 15% opacity, used for both system bars.
        int statusColor = Color.parseColor("#27FFFFFF");
        int navigationColor = Color.parseColor("#27FFFFFF");
        Window window = getWindow();
        // Lets content lay out behind the status and navigation bars with stable insets.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The translucent flags must be cleared for the bar colors set below to take effect.
        window.getAttributes().flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setStatusBarColor(statusColor);
        window.setNavigationBarColor(navigationColor);

        // An exception anywhere in this block is swallowed, so the steps after it, such as
        // attaching the click listeners, are skipped without notice.
        try {
            ackListener = new BillingResponseHandler(this);
            billingClient = BillingClientSetup.getInstance(this, this);
            billingClient.startConnection(new BillingSetupListener2(this));
            skuAdapter = new ProductAdapter(this, Constants.SkuDetailsList, this, this);
            subscriptionList.setAdapter(skuAdapter);
            // Preselects the first product before the list is refreshed.
            skuAdapter.selectedIndex = 0;
            skuAdapter.refresh();
            findViewById(R.id.rfPurchase).setOnClickListener(new PurchaseClickListener(this));
            findViewById(R.id.tvContinue).setOnClickListener(new BillingPurchaseListener(this));
            findViewById(R.id.ivBack).setOnClickListener(new BackClickListener(this));
        } catch (Exception e) {

        }
    }

    /**
     * The activity's billingClient must already exist, so this works only after onCreate. The
     * query holds one product id, forever_package, of type INAPP, and its answer goes to a new
     * BillingResponseHandler.
     */
    public static void loadSkuDetails(ProActivity activity) {
        List<String> skuList = new ArrayList<>();
        skuList.add(activity.getResources().getString(R.string.forever_package));
        SkuDetailsParams.Builder params = new SkuDetailsParams.Builder(0);
        params.b = new ArrayList<>(skuList);
        params.a = BillingClient.SkuType.INAPP;
        activity.billingClient.querySkuDetailsAsync(params.a(), new BillingResponseHandler(activity));
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchasesList) {
        try {
            if (purchasesList != null) {
                for (Purchase purchase : purchasesList) {
                    applyPurchase(purchase);
                    handlePurchase(purchase);
                }
            } else if (billingResult.a == BillingClient.BillingResponseCode.USER_CANCELED) {
                Toast.makeText(ProActivity.this, getResources().getString(R.string.cancekdbilling), Toast.LENGTH_SHORT).show();
            } else if (billingResult.a == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                Constants.prefEditor.putString("inappads", "ppp");
                Constants.prefEditor.putBoolean(Constants.premiumPurchase, true);
                Log.e("Subscription", "onPurchasesUpdated: Purchase Successfully===");
                Constants.prefEditor.putBoolean("product", true);
                Constants.isSubactive = true;
                Constants.prefEditor.apply();
                Constants.prefEditor.commit();
            }
        } catch (Exception e) {

        }
    }

    /**
     * A raw state of 4 maps to 2 and is skipped, while 1, or a missing field read as 1, maps to 1
     * and is handled. An unacknowledged purchase is acknowledged with its token. An acknowledged
     * one, or one without the field, shows the already-premium message and saves the premium
     * flags.
     */
    public void applyPurchase(Purchase purchase) {
        // raw purchase state 4 means pending
        if ((purchase.c.optInt("purchaseState", 1) == 4 ? 2 : 1) == 1) {
            if (!purchase.c.optBoolean("acknowledged", true)) {
                new AcknowledgePurchaseParams.Builder(0);
                // Reads the token field and falls back to purchaseToken when it is absent.
                String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams ack = new AcknowledgePurchaseParams(0);
                ack.a = token;
                billingClient.acknowledgePurchase(ack, ackListener);

            } else {
                // Replaces the product list with the already-subscribed message.
                premiumText.setVisibility(View.VISIBLE);
                premiumText.setText("" + getResources().getString(R.string.alreadysubbed));
                subscriptionList.setVisibility(View.GONE);
                Constants.prefEditor.putString("inappads", "ppp");
                Constants.prefEditor.putBoolean(Constants.premiumPurchase, true);
                Constants.prefEditor.apply();
                Constants.prefEditor.commit();
                System.out.println("mypurchase 9 ppdone 0= ");
            }
        }
    }

    /**
     * Acts only on the forever_package product and returns at once for any other. It applies the
     * same state test as applyPurchase and acknowledges unacknowledged purchases through a
     * TaggedCallback tagged 26.
     */
    public void handlePurchase(Purchase purchase) {
        Log.v("mypurchase", "handlePurchase : " + purchase);
        if (!purchase.a().equals(this.getResources().getString(R.string.forever_package)))
            return;
        if ((purchase.c.optInt("purchaseState", 1) == 4 ? 2 : 1) == 1) {
            if (!purchase.c.optBoolean("acknowledged", true)) {
                new AcknowledgePurchaseParams.Builder(0);
                String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams ack = new AcknowledgePurchaseParams(0);
                ack.a = token;
                TaggedCallback tb = new TaggedCallback(26, this);
                billingClient.acknowledgePurchase(ack, tb);
            }
        }
    }

    @Override
    public void onPositionSelected(int position) {
        selectedIndex = position;
    }

    @Override
    public void onBackPressed() {
        // Returns an empty intent with the cancel code before closing.
        setResult(defaultResultCode, new Intent());
        finish();
    }
}
