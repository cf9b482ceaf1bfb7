/*
 * Each pinch step clamps the view's total zoom, scales its image matrix around the pinch focus by
 * the ratio of new to old zoom, then refreshes the view's matrix values and stroke width and
 * redraws.
 */
package gesture;

import android.view.ScaleGestureDetector;

import com.AI.photoEditor.removeBg.Editor.BlurView;

/**
 * Pinch zoom of the blur view, between 1 and its maxScale, around the pinch's focus.
 */
public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final BlurView view;

    public ScaleListener(BlurView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = Math.max(1.0f, Math.min(view.maxScale, view.zoomScale * detector.getScaleFactor()));
        // The matrix already holds the old zoom, so only the ratio is applied: zoomScale 2, pinch
        // factor 1.5 and maxScale 2.5 give scale 2.5, so the matrix grows by 1.25.
        float factor = scale / view.zoomScale;
        view.zoomScale = scale;
        view.imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        view.setImageMatrix(view.imageMatrix);
        view.refreshMatrixValues();
        view.updateStrokeWidth();
        view.invalidate();
        return true;
    }
}
