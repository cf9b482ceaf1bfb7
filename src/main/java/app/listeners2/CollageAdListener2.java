package app.listeners2;

import android.util.Log;

import com.AI.photoEditor.removeBg.activities.CollageActivity;

import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

/**
 * Whether the ad closes or fails, the collage flow continues through openShare with the
 * message given at construction, so an ad error does not stop it.
 */
public final class CollageAdListener2 implements AdDismissListener, AdErrorListener {
    public final CollageActivity activity;
    public final String message;

    public CollageAdListener2(CollageActivity collageActivity, String str) {
        this.activity = collageActivity;
        this.message = str;
    }

    @Override
    public final void onAdDismissed() {
        int i = CollageActivity.DEFAULT_INDEX;
        CollageActivity collageActivity = this.activity;
        collageActivity.getClass();
        Log.d("ContentValues", "onAdDismiss");
        collageActivity.openShare(this.message);
    }

    @Override
    public final void onAdError() {
        int i = CollageActivity.DEFAULT_INDEX;
        CollageActivity collageActivity = this.activity;
        collageActivity.getClass();
        Log.d("ContentValues", "onAdError");
        collageActivity.openShare(this.message);
    }
}
