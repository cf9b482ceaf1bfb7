package app.listeners2;

import android.util.Log;

import com.AI.photoEditor.removeBg.activities.ProfileActivity;

import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

/**
 * The selected background loads whether the ad is dismissed or fails to show. Only dismissal sets
 * adShown.
 */
public final class ProfileAdCallback implements AdDismissListener, AdErrorListener {
    public final ProfileActivity activity;

    public ProfileAdCallback(ProfileActivity activity, int variant) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        Log.d("ContentValues", "onAdDismiss");
        activity.loadImage("https://i.postimg.cc/" + activity.selectedImageUrl);
        activity.adShown = true;
    }

    @Override
    public void onAdError() {
        Log.d("ContentValues", "onAdError");
        activity.loadImage("https://i.postimg.cc/" + activity.selectedImageUrl);
    }
}
