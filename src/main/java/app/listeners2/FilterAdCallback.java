package app.listeners2;

import android.util.Log;

import com.AI.photoEditor.removeBg.activities.FilterActivity;

import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

/**
 * Rewarded-ad result for FilterActivity: either way the chosen filter loads, and a watched ad
 * unlocks the ad items for the rest of the screen's life.
 */
public final class FilterAdCallback implements AdDismissListener, AdErrorListener {
    public final FilterActivity activity;
    public final int kind;

    public FilterAdCallback(FilterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdDismissed() {
        Log.d("ContentValues", "onAdDismiss");
        activity.loadImage("https://i.postimg.cc/" + activity.selectedImageUrl);
        activity.adWatched = true;
    }

    @Override
    public final void onAdError() {
        Log.d("ContentValues", "onAdError");
        activity.loadImage("https://i.postimg.cc/" + activity.selectedImageUrl);
    }
}
