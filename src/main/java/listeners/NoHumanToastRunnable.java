package listeners;

import com.AI.photoEditor.removeBg.activities.BackdropActivity;

/**
 * Tells the user, on the main thread, that no person was found in the picture.
 */
public final class NoHumanToastRunnable implements Runnable {
    public final BackdropActivity activity;

    public NoHumanToastRunnable(BackdropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new androidx.activity.e_2(20, this));
    }
}
