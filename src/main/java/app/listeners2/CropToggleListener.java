/*
 * Each click inverts the crop view's flipped flag, so two clicks restore it, then reapplies the
 * image matrix at the view's current width and height.
 */
package app.listeners2;

import android.view.View;

import com.AI.photoEditor.removeBg.activities.CropperActivity;
import com.AI.photoEditor.removeBg.cropper.CropImageView;

public final class CropToggleListener implements View.OnClickListener {
   public final CropperActivity activity;

   public CropToggleListener(CropperActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      CropImageView cropView = this.activity.cropView;
      cropView.flipped ^= true;
      cropView.applyImageMatrix(cropView.getWidth(), cropView.getHeight(), true, false);
   }
}
