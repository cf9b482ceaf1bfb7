package app.listeners2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.AvatarActivity;
import com.AI.photoEditor.removeBg.activities.ProfileActivity;

/**
 * Hands the profile picture as it looks now to the avatar preview.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public PreviewClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null capture leaves the previously stored bitmap in the shared field.
        Bitmap capture = activity.captureView(activity.squareLayout);
        if (capture != null) {
            com.google.android.play.core.assetpacks.m0_2.o = capture;
        }
        activity.startActivityForResult(new Intent(activity, AvatarActivity.class), 900);
    }
}
