package listeners;

import com.AI.photoEditor.removeBg.activities.MotionActivity;

/**
 * Payload of the e_2 runnable that sets up the motion screen's source view once.
 */
public final class MotionRunnable {
    public final MotionActivity activity;

    public MotionRunnable(MotionActivity activity) {
        this.activity = activity;
    }
}
