/*
 * Starts neon image segmentation for a NeonActivity, either at once or through a guarded one-shot
 * task.
 */
package app.listeners2;

import com.AI.photoEditor.removeBg.activities.NeonActivity;

public final class NeonDelayedTask implements Runnable {
    public final NeonActivity activity;
    public final int kind;

    public NeonDelayedTask(NeonActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        NeonActivity activity = this.activity;
        switch (i) {
            case 0:
                // Posting MultiTask type 0 onto backgroundView's queue defers the start, and that
                // task runs segmentation only while Config.isFirst is set and segmentedBitmap
                // exists; other kinds skip those checks.
                activity.backgroundView.post(new MultiTask(0, this));
                return;
            default:
                NeonActivity.runSegmentation(activity);
                return;
        }
    }
}
