package common;

import android.view.View;

import com.AI.photoEditor.removeBg.activities.CropperActivity;

/**
 * Click on the crop screen's left button: turns the picture a quarter to the left.
 */
public final class PhotoItemViewHolder implements View.OnClickListener {
    public final CropperActivity activity;

    public PhotoItemViewHolder(CropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cropView.rotateImage(-90);
    }
}
