/*
 * Click handler that toggles horizontal flipping on CropperActivity's crop view and reapplies its
 * image matrix at the view's current size; a second click restores the original orientation.
 */
package app.listeners2;

import android.view.View;

import com.AI.photoEditor.removeBg.activities.CropperActivity;
import com.AI.photoEditor.removeBg.cropper.CropImageView;

public final class CropToggleListener2 implements View.OnClickListener {

    public final CropperActivity activity;

    public CropToggleListener2(CropperActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        CropImageView cropView = activity.cropView;
        cropView.flippedHorizontally = !cropView.flippedHorizontally;
        cropView.applyImageMatrix(cropView.getWidth(), cropView.getHeight(), true, false);
    }
}
