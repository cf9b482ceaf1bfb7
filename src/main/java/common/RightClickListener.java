package common;

import android.view.View;

import com.AI.photoEditor.removeBg.activities.CropperActivity;

/**
 * Click on the crop screen's right button: turns the picture a quarter to the right.
 */
public final class RightClickListener implements View.OnClickListener {
    public final CropperActivity activity;

    public RightClickListener(CropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cropView.rotateImage(90);
    }
}
