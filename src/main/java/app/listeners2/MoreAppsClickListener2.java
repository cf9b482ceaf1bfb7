/*
 * Drawer item handler that logs the click, opens a VIEW intent for a URI built from a
 * StringBuilder, and then resets the home drawer.
 */
package app.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.HomeActivity;

public final class MoreAppsClickListener2 implements View.OnClickListener {
    private final HomeActivity activity;

    public MoreAppsClickListener2(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        Log.d("qq", "moreApp");
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("");
            // The fallback start in the catch sits outside the try, so resetDrawer runs only if
            // one of the two starts succeeds.
            homeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(builder.toString())));
        } catch (ActivityNotFoundException unused) {
            StringBuilder builder2 = new StringBuilder();
            builder2.append("");
            homeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(builder2.toString())));
        }
        homeActivity.resetDrawer();
    }
}
