/*
 * Builds an ACTION_SEND intent of type text/plain, with the app's name as the subject and the
 * store address as the text.
 */
package common;

import android.content.Intent;
import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.HomeActivity;

/**
 * Drawer "Share": sends the app's store link as text through the chooser, then resets the drawer.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ShareClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, homeActivity.getString(R.string.app_name));
        // Appending the package name makes the address point at this app's own listing.
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + homeActivity.getPackageName());
        // createChooser makes the system show its app picker on each share, titled with the app
        // name, even when a default share target is set.
        homeActivity.startActivity(Intent.createChooser(share, homeActivity.getString(R.string.app_name)));
        homeActivity.resetDrawer();
    }
}
