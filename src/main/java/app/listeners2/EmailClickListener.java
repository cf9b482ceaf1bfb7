/*
 * Opens a mail composer on click with a SENDTO intent and a mailto: URI, addressed to the support
 * address, with an empty body and the localized app name as subject, then resets the drawer.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.HomeActivity;
import com.karumi.dexter.R;

public final class EmailClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public EmailClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        Intent intent = new Intent("android.intent.action.SENDTO");
        // The mailto: scheme limits the matching activities to mail apps.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@studio.example"});
        intent.putExtra("android.intent.extra.TEXT", "");
        intent.putExtra("android.intent.extra.SUBJECT", homeActivity.getString(R.string.app_name));
        homeActivity.startActivity(intent);
        homeActivity.resetDrawer();
    }
}
