/*
 * Tests the subscription screen: listing products delivered before it opens, choosing one,
 * reacting to purchase updates from the store, leaving with back, and showing the lifetime price.
 * Products reach the screen through a SkuDetailsHandler answered before pro() builds the activity.
 * Purchase updates are pushed straight into pro.billingClient.listener. tearDown resets the static
 * Constants fields, so one test's products or premium state cannot leak into the next.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.views.CornerLayout;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import handlers.SkuDetailsHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class ProActivityTest {

    static ProActivity pro() {
        // Idles 100 ms after setup so that work the screen posts while opening has run before the
        // tests read its views.
        ProActivity pro = Robolectric.buildActivity(ProActivity.class).setup().get();
        Host.idle(100);
        return pro;
    }

    static View row(RecyclerView list, int position) {
        // A fixed 480 by 800 layout gives the list children, so findViewByPosition can return the
        // row rather than null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static SkuDetails sku(String id, String title, String price) throws Exception {
        // Builds the JSON by joining strings, with no escaping. Every argument must therefore be
        // free of quotes and backslashes, as the plain titles and prices used here are.
        return new SkuDetails("{\"productId\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"All tools\",\"price\":\"" + price + "\"}");
    }

    @After
    public void tearDown() {
        // Both fields are static and outlive the activity, so they are reset after every test.
        Constants.SkuDetailsList = null;
        Constants.isSubactive = false;
    }

    @Test
    public void theSubscriptionsThatHomeFetchedAreListedAndOneIsChosen() throws Exception {
        // As the store answers Home's query (the stand-in here answers unpaid, with no products).
        new SkuDetailsHandler(2).onSkuDetailsResponse(new BillingResult(0, ""), Arrays.asList(
                sku("one_month_package", "One month", "$1"), sku("three_month_package", "Three months", "$2"),
                sku("six_month_package", "Six months", "$3")));
        ProActivity pro = pro();
        assertEquals(3, pro.subscriptionList.getAdapter().getItemCount());
        View second = row(pro.subscriptionList, 1);
        assertEquals("Three months", ((TextView) second.findViewById(R.id.tvName)).getText().toString());
        assertEquals("$2", ((TextView) second.findViewById(R.id.tvPrice)).getText().toString());
        int selected = pro.getColor(R.color.mainColor);
        assertEquals(selected, ((CornerLayout) row(pro.subscriptionList, 0).findViewById(R.id.rfLayout)).backgroundColor);

        // Tapping row 1 sets selectedIndex to 1 and moves the highlight there. The highlight is
        // checked through the rfLayout background colour of each row.
        second.performClick();
        assertEquals(1, pro.selectedIndex);
        assertEquals(selected, ((CornerLayout) row(pro.subscriptionList, 1).findViewById(R.id.rfLayout)).backgroundColor);
        assertFalse(selected == ((CornerLayout) row(pro.subscriptionList, 0).findViewById(R.id.rfLayout)).backgroundColor);

        pro.findViewById(R.id.tvContinue).performClick(); // the store stand-in answers unavailable
        assertEquals(pro.getString(R.string.billunavaliable), ShadowToast.getTextOfLatestToast());
        assertFalse(pro.isFinishing());
    }

    @Test
    public void purchaseAnswersFromTheStoreSetThePremiumState() throws Exception {
        ProActivity pro = pro();
        // No products were fed to this screen, so the list starts empty.
        assertEquals(0, pro.subscriptionList.getAdapter().getItemCount());
        // Response code 1 means the user cancelled, and the screen answers with the cancelled
        // toast.
        pro.billingClient.listener.onPurchasesUpdated(new BillingResult(1, ""), null);
        assertEquals(pro.getString(R.string.cancekdbilling), ShadowToast.getTextOfLatestToast());

        // A purchase whose purchaseState is 4 is pending to the billing library, and it leaves the
        // premium text hidden.
        pro.billingClient.listener.onPurchasesUpdated(new BillingResult(0, ""),
                Collections.singletonList(new Purchase("{\"productId\":\"one_month_package\",\"purchaseState\":4}", "")));
        assertEquals(View.GONE, pro.premiumText.getVisibility());

        // A purchased, acknowledged product shows the already-subscribed text and hides the list.
        // It also stores premiumPurchaseDone in the iap_pref preferences.
        pro.billingClient.listener.onPurchasesUpdated(new BillingResult(0, ""),
                Collections.singletonList(new Purchase("{\"productId\":\"one_month_package\",\"purchaseState\":0,\"acknowledged\":true}", "")));
        assertEquals(View.VISIBLE, pro.premiumText.getVisibility());
        assertEquals(pro.getString(R.string.alreadysubbed), pro.premiumText.getText().toString());
        assertEquals(View.GONE, pro.subscriptionList.getVisibility());
        assertTrue(pro.getSharedPreferences("iap_pref", 0).getBoolean("premiumPurchaseDone", false));

        // Response code 7 means the item is already owned. It sets the "product" preference and
        // the static isSubactive flag, which tearDown resets.
        pro.billingClient.listener.onPurchasesUpdated(new BillingResult(7, ""), null);
        assertTrue(pro.getSharedPreferences("iap_pref", 0).getBoolean("product", false));
        assertTrue(Constants.isSubactive);
    }

    @Test
    public void backLeavesWithNoPurchase() throws Exception {
        ProActivity pro = pro();
        pro.findViewById(R.id.rfPurchase).performClick(); // no lifetime product from the store: nothing happens
        assertFalse(pro.isFinishing());
        // The back icon finishes the screen without setting a result, so the code reads
        // RESULT_CANCELED.
        pro.findViewById(R.id.ivBack).performClick();
        assertTrue(pro.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pro).getResultCode());
    }

    @Test
    public void theLifetimeProductShowsItsPriceOnThePurchaseButton() throws Exception {
        ProActivity pro = pro();
        // as the store answers the screen's query for the lifetime product
        pro.ackListener.a(new BillingResult(0, ""), new ArrayList<>(Arrays.asList(sku("forever_package", "Lifetime", "$9"))));
        // Idles briefly so that the price lands in tvLifetime before it is read.
        Host.idle(10);
        assertEquals("$9", ((TextView) pro.findViewById(R.id.tvLifetime)).getText().toString());
        pro.findViewById(R.id.rfPurchase).performClick(); // the store stand-in refuses: the screen stays
        assertFalse(pro.isFinishing());
    }
}
