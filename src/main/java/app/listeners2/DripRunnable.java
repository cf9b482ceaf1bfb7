package app.listeners2;

import com.AI.photoEditor.removeBg.activities.DripActivity;

public final class DripRunnable implements Runnable {

    public final int mode;
    public final DripActivity activity;

    public DripRunnable(DripActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Mode 0 defers the work onto imageView's message queue. Other modes start
                // segmentation at once.
                activity.imageView.post(new androidx.activity.e_2(25, this));
                break;
            }
            default:
                DripActivity.startSegmentation(activity);
                break;
        }
    }
}
