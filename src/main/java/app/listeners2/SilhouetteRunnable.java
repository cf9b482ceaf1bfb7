/*
 * Runnable that, depending on mode, either queues further work on the background view or runs
 * image segmentation.
 */
package app.listeners2;

import com.AI.photoEditor.removeBg.activities.SilhoutteActivity;

public final class SilhouetteRunnable implements Runnable {
    public final int mode;
    public final SilhoutteActivity activity;

    public SilhouetteRunnable(SilhoutteActivity silhoutteActivity, int mode) {
        this.mode = mode;
        this.activity = silhoutteActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                SilhoutteActivity silhoutteactivity = this.activity;
                // View.post runs MultiTask on the main thread as a later message, not inside this
                // call.
                silhoutteactivity.backgroundView.post(new MultiTask(2, this));
            }
            break;
            default: {
                // Any mode other than 0 segments the image at once, on the calling thread.
                SilhoutteActivity.segmentImage(this.activity);
            }
            break;
        }
    }
}
