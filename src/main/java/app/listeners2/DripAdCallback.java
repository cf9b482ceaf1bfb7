package app.listeners2;

import android.util.Log;

import com.AI.photoEditor.removeBg.activities.DripActivity;

import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

/**
 * The pending style or background loads whether the ad is dismissed or fails to show. Only
 * dismissal sets adUnlocked.
 */
public final class DripAdCallback implements AdDismissListener, AdErrorListener {
    public final DripActivity activity;

    public DripAdCallback(DripActivity activity, int variant) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        Log.d("ContentValues", "onAdDismiss");
        loadPending();
        activity.adUnlocked = true;
    }

    @Override
    public void onAdError() {
        Log.d("ContentValues", "onAdError");
        loadPending();
    }

    // selectedTab 2 is the style list and 1 the background list, as in onPositionSelected.
    private void loadPending() {
        if (activity.selectedTab == 2) {
            activity.loadStyle("https://i.postimg.cc" + activity.styleImageUrl);
        } else if (activity.selectedTab == 1) {
            activity.loadBackground("https://i.postimg.cc" + activity.bgImageUrl);
        }
    }
}
