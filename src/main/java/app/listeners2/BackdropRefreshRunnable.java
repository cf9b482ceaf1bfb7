/*
 * Runnable with two BackdropActivity jobs chosen by mode. Mode 0 posts further work onto
 * coverImage's message queue, and any other mode runs the activity's segmentation step at once on
 * the calling thread.
 */
package app.listeners2;

import com.AI.photoEditor.removeBg.activities.BackdropActivity;

public final class BackdropRefreshRunnable implements Runnable {
    public final int mode;
    public final BackdropActivity activity;

    public BackdropRefreshRunnable(BackdropActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
		activity.coverImage.post(new androidx.activity.e_2(16, this));
		break;
            default:
		BackdropActivity.runSegmentation(activity);
		break;
        }
    }
}
