/*
 * Runnable that performs one of three home-screen actions chosen by mode: opening the drawer,
 * clearing the pending back-press flag, or moving the navigation view out of sight.
 */
package app.listeners2;

import android.view.View;

import com.AI.photoEditor.removeBg.activities.HomeActivity;

public final class HomeActivityTask implements Runnable {
    public final int mode;
    public final HomeActivity activity;

    public HomeActivityTask(HomeActivity homeActivity, int mode) {
        this.mode = mode;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                HomeActivity homeActivity = activity;
                homeActivity.openDrawer(homeActivity.navigationView, homeActivity.contentLayout);
            }
            break;
            case 1: {
                HomeActivity homeActivity = activity;
                homeActivity.backPressPending = false;
            }
            break;
            default: {
                HomeActivity homeActivity = activity;
                View navView = homeActivity.navigationView;
                // Any mode other than 0 or 1 shifts the navigation view left by its full width; a
                // 300-pixel view ends at -300, just past the left edge.
                navView.setTranslationX(-navView.getWidth());
            }
            break;
        }
    }

}
