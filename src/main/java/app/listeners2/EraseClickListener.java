/*
 * Runs HMS ML Kit image segmentation on the final bitmap of the EraseActivity editor when clicked.
 * Every click builds a new analyzer with analyzer type 0 and stores it on the activity. The frame
 * is then analysed asynchronously, with success and failure listeners bound to the activity.
 * Without a bitmap, the human-not-detected toast is shown instead.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.l_2;

import com.AI.photoEditor.removeBg.activities.EraseActivity;
import com.google.android.gms.internal.ads.ll0;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

public final class EraseClickListener implements View.OnClickListener {
   public final EraseActivity activity;

   public EraseClickListener(EraseActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      EraseActivity activity = this.activity;
      Bitmap finalBitmap = activity.editor.getFinalBitmap();
      MLImageSegmentationSetting setting = (new MLImageSegmentationSetting.Factory()).setAnalyzerType(0).create();
      activity.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
      // The analyzer is created before this check, so it is replaced even when there is no bitmap.
      if (finalBitmap != null) {
         MLFrame frame = (new MLFrame.Creator()).setBitmap(finalBitmap).create();
         activity.segmentationAnalyzer.asyncAnalyseFrame(frame).addOnSuccessListener(new l_2(13, activity)).addOnFailureListener(new ll0(17, activity));
      } else {
         activity.showHumanNotDetectedToast();
      }

   }
}
