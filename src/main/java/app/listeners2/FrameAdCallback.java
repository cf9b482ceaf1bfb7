package app.listeners2;

import com.AI.photoEditor.removeBg.activities.FrameActivity;

import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

/**
 * Outcome of the rewarded ad on the frame screen. Either way the chosen frame loads; only a
 * watched ad unlocks ad frames for the rest of the visit.
 */
public final class FrameAdCallback implements AdDismissListener, AdErrorListener {
    public final FrameActivity activity;
    public final int kind;

    public FrameAdCallback(FrameActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdDismissed() {
        activity.adWatched = true;
        activity.loadImage("https://i.postimg.cc/" + activity.selectedImageUrl);
    }

    @Override
    public void onAdError() {
        activity.loadImage("https://i.postimg.cc/" + activity.selectedImageUrl);
    }
}
