package segmentation;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.AI.photoEditor.removeBg.activities.SkyActivity;
import com.AI.photoEditor.removeBg.views.GraphicOverlay;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

/**
 * Runs image segmentation on a still picture and shows it with its sky cut away, so that what
 * lies behind the image view shows through.
 */
public class ImageSegmentationTransactor {
    // Class code of the sky in the segmentation masks.
    private static final int SKY = 2;

    public final MLImageSegmentationAnalyzer analyzer;
    public final ImageView imageView;

    public ImageSegmentationTransactor(MLImageSegmentationSetting setting, Bitmap originBitmap, ImageView imageView) {
        this.analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        this.imageView = imageView;
    }

    public void onSuccess(MLImageSegmentation result, Bitmap frameBitmap, GraphicOverlay overlay) {
        overlay.clear();
        byte[] masks = result == null ? null : result.getMasks();
        if (masks == null) {
            return;
        }
        int w = frameBitmap.getWidth(), h = frameBitmap.getHeight();
        int[] pixels = new int[w * h];
        frameBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length && i < masks.length; i++) {
            if (masks[i] == SKY) {
                pixels[i] = 0;
            }
        }
        // The sky screen's eraser starts from this cut-out.
        SkyActivity.sharedBitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        imageView.setImageBitmap(SkyActivity.sharedBitmap);
    }
}
