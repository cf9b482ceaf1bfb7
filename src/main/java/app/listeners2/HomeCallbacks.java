/*
 * Collects several home-screen callbacks in one object. Both the end and the failure of an ad lead
 * to a storage permission request. Billing updates hand each purchase to handlePurchase.
 * Permission errors show a toast. onSuccess receives an f8.a_2 value and may start the update
 * flow. Mode is read only in onError, and both of its branches show the same toast.
 */
package app.listeners2;

import android.util.Log;
import android.widget.Toast;

import com.AI.photoEditor.removeBg.activities.HomeActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

import java.util.Iterator;
import java.util.List;

public final class HomeCallbacks implements n8.b_2, PurchasesUpdatedListener, AdDismissListener, AdErrorListener, PermissionRequestErrorListener {

    public final int mode;
    public final HomeActivity activity;

    public HomeCallbacks(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {
        HomeActivity a = activity;
        Log.d("ContentValues", "onAdDismiss");
        a.requestStoragePermissions();
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        HomeActivity a = activity;
        // Only the purchase list drives this: a null list does nothing, and each listed purchase
        // is handled in order.
        if (purchases != null) {
            Iterator iterator = purchases.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                a.handlePurchase(purchase);
            }
        }
    }

    @Override
    public final void onError(DexterError error) {
        // Mode 6 and every other mode show the identical toast.
        switch (mode) {
            case 6: {
                Toast.makeText(activity, "Error occurred! ", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                Toast.makeText(activity, "Error occurred! ", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    @Override
    public final void onSuccess(Object updateInfoObj) {
        f8.a_2 updateInfo = (f8.a_2) updateInfoObj;
        HomeActivity a = activity;
        // When field a is 2, the flow starts only if the call with f8.o_2.a() returns non-null,
        // and the return skips the check below. When a is 3 the flow starts unconditionally. Any
        // other value starts nothing.
        if (updateInfo.a == 2) {
            if (updateInfo.a(f8.o_2.a()) != null) {
                a.startUpdateFlow(updateInfo);
                return;
            }
        }
        if (updateInfo.a == 3) {
            a.startUpdateFlow(updateInfo);
        }
    }

    @Override
    public final void onAdError() {
        HomeActivity a = activity;
        Log.d("ContentValues", "onAdError");
        // Failure takes the same path as dismissal, so a broken ad never blocks the permission
        // request.
        a.requestStoragePermissions();
    }
}
