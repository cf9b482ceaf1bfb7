/*
 * On click, snapshots ArtActivity's square layout into a bitmap and stores it in the static field
 * m0_2.o if the capture succeeded. It then opens AvatarActivity for a result under request code
 * 900.
 */
package app.listeners2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.ArtActivity;
import com.AI.photoEditor.removeBg.activities.AvatarActivity;

public final class AvatarClickListener implements View.OnClickListener {
    public final ArtActivity activity;

    public AvatarClickListener(ArtActivity artActivity) {
        this.activity = artActivity;
    }

    @Override
    public void onClick(View view) {
        ArtActivity artActivity = this.activity;
        Bitmap captureView = artActivity.captureView(artActivity.squareLayout);
        // A null capture leaves whatever bitmap m0_2.o already held, and AvatarActivity is still
        // started.
        if (captureView != null) {
            com.google.android.play.core.assetpacks.m0_2.o = captureView;
        }
        artActivity.startActivityForResult(new Intent(artActivity, AvatarActivity.class), 900);
    }
}
