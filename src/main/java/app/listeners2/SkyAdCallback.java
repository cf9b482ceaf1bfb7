/*
 * Ad callback for SkyActivity. Dismissal and failure both load selectedImage from the remote host,
 * and only a dismissal sets adWatched.
 */
package app.listeners2;

import android.util.Log;

import com.AI.photoEditor.removeBg.activities.SkyActivity;
import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

public final class SkyAdCallback implements AdDismissListener, AdErrorListener {
    public final SkyActivity activity;

    public SkyAdCallback(SkyActivity activity, int variant) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        Log.d("ContentValues", "onAdDismiss");
        // No extension is added here, unlike BackdropAdCallback, which appends .png, so
        // selectedImage must name the full file.
        activity.loadRemoteImage("https://i.postimg.cc/" + activity.selectedImage);
        activity.adWatched = true;
    }

    @Override
    public void onAdError() {
        Log.d("ContentValues", "onAdError");
        activity.loadRemoteImage("https://i.postimg.cc/" + activity.selectedImage);
    }
}
