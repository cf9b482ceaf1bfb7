/*
 * Runnable for ExposureActivity whose mode, fixed at construction, picks the work: mode 0 posts an
 * e_2 built with 28 onto the filterPreview view's UI queue, and any other mode runs segmentImage
 * directly.
 */
package app.listeners2;

import androidx.activity.e_2;
import com.AI.photoEditor.removeBg.activities.ExposureActivity;

public final class ExposureRunnable implements Runnable {

    public final int mode;
    public final ExposureActivity activity;

    public ExposureRunnable(ExposureActivity activity, int number) {

        this.mode = number;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0:
                activity.filterPreview.post(new e_2(28, this));
                return;
            default:
                ExposureActivity.segmentImage(activity);
                return;
        }

    }
}
