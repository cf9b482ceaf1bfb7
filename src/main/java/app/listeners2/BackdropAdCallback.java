/*
 * Ad callback for the backdrop screen. Whether the ad is dismissed or fails to show, it loads the
 * remote images chosen on BackdropActivity, picking them by the activity's mode field.
 */
package app.listeners2;

import android.util.Log;

import com.AI.photoEditor.removeBg.activities.BackdropActivity;
import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

public final class BackdropAdCallback implements AdDismissListener, AdErrorListener {
    public final BackdropActivity activity;

    public BackdropAdCallback(BackdropActivity activity, int variant) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        Log.d("ContentValues", "onAdDismiss");
        // Mode 2 loads the single selectedImage as the background. Mode 1 loads a mask and a
        // background as a pair. Any other mode loads nothing.
        if (activity.mode == 2) {
            activity.loadBackground("https://i.postimg.cc/" + activity.selectedImage + ".png");
        } else if (activity.mode == 1) {
            activity.loadMask("https://i.postimg.cc/" + activity.selectedMask + ".png");
            activity.loadBackground("https://i.postimg.cc/" + activity.selectedBackground + ".png");
        }
        // Only dismissal sets the reward flag; the error path below loads the same images without
        // setting it.
        activity.isRewardUnlocked = true;
    }

    @Override
    public void onAdError() {
        Log.d("ContentValues", "onAdError");
        if (activity.mode == 2) {
            activity.loadBackground("https://i.postimg.cc/" + activity.selectedImage + ".png");
        } else if (activity.mode == 1) {
            activity.loadMask("https://i.postimg.cc/" + activity.selectedMask + ".png");
            activity.loadBackground("https://i.postimg.cc/" + activity.selectedBackground + ".png");
        }
    }
}
