/*
 * Runnable with two SkyActivity jobs by mode. Mode 0 posts a MultiTask tagged 3 onto coverView's
 * message queue, and other modes call startSegmentation directly.
 */
package app.listeners2;

import com.AI.photoEditor.removeBg.activities.SkyActivity;

public final class SkyRefreshRunnable implements Runnable {
    public final int mode;
    public final SkyActivity activity;

    public SkyRefreshRunnable(SkyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
		activity.coverView.post(new MultiTask(3, this));
		break;
            default:
		SkyActivity.startSegmentation(activity);
		break;
        }
    }
}
