/*
 * Binds one analysed frame and its overlay to a segmentation task's success callback, so the
 * transactor gets the result together with the picture and overlay it belongs to.
 */
package callbacks;

import android.graphics.Bitmap;

import com.AI.photoEditor.removeBg.views.GraphicOverlay;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

import segmentation.ImageSegmentationTransactor;

/**
 * Hands a segmentation result to its transactor together with the analysed picture.
 */
public class SegmentationResultListener implements OnSuccessListener<MLImageSegmentation> {
    public final ImageSegmentationTransactor transactor;
    public final Bitmap frameBitmap;
    public final GraphicOverlay overlay;

    public SegmentationResultListener(ImageSegmentationTransactor transactor, Bitmap frameBitmap, GraphicOverlay overlay) {
        this.transactor = transactor;
        this.frameBitmap = frameBitmap;
        this.overlay = overlay;
    }

    @Override
    public void onSuccess(MLImageSegmentation result) {
        // Called by the task only once segmentation succeeds; failures don't reach this listener.
        transactor.onSuccess(result, frameBitmap, overlay);
    }
}
