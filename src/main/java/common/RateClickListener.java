/*
 * Holds the home screen, so that a click can open a RateDialog bound to it.
 */
package common;

import android.view.View;

import app.dialogs.RateDialog;

import com.AI.photoEditor.removeBg.activities.HomeActivity;

/**
 * Drawer "Rate": shows the rating dialog, then resets the drawer.
 */
public final class RateClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public RateClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        // show() does not block, so resetDrawer runs while the dialog is still on screen.
        new RateDialog(this.activity).show();
        this.activity.resetDrawer();
    }
}
