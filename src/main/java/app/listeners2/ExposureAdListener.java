/*
 * Ad callbacks for ExposureActivity: whether the ad is dismissed or fails, the selected image is
 * loaded remotely by appending selectedImageUrl to a fixed prefix.
 */
package app.listeners2;

import android.util.Log;

import com.AI.photoEditor.removeBg.activities.ExposureActivity;
import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

public final class ExposureAdListener implements AdDismissListener, AdErrorListener {

    public final ExposureActivity activity;

    /**
     * The int argument is not stored.
     */
    public ExposureAdListener(ExposureActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {

        ExposureActivity activity = this.activity;
        Log.d("ContentValues", "onAdDismiss");

        activity.loadRemoteImage("https://i.postimg.cc/" + activity.selectedImageUrl);
        // Only dismissal sets adUnlocked; an ad error loads the image without unlocking.
        this.activity.adUnlocked = true;

    }

    @Override
    public final void onAdError() {

        ExposureActivity activity = this.activity;
        Log.d("ContentValues", "onAdError");
        activity.loadRemoteImage("https://i.postimg.cc/" + activity.selectedImageUrl);
    }

}
