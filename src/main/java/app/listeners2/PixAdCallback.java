/*
 * Ad callback for PixActivity. Either outcome loads selectedImageUrl from the remote host, and
 * only a dismissal also sets adShown.
 */
package app.listeners2;

import android.util.Log;

import com.AI.photoEditor.removeBg.activities.PixActivity;
import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

public final class PixAdCallback implements AdDismissListener, AdErrorListener {
    public final PixActivity activity;

    public PixAdCallback(PixActivity activity, int variant) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        Log.d("ContentValues", "onAdDismiss");
        // The path is appended with no separator, so selectedImageUrl must begin with a slash.
        activity.loadImage("https://i.postimg.cc" + activity.selectedImageUrl);
        activity.adShown = true;
    }

    @Override
    public void onAdError() {
        Log.d("ContentValues", "onAdError");
        activity.loadImage("https://i.postimg.cc" + activity.selectedImageUrl);
    }
}
