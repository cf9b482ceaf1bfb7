package views;

import android.view.ScaleGestureDetector;

import com.AI.photoEditor.removeBg.Editor.MotionView;

/**
 * Pinch zoom on the motion screen's image, around the pinch centre. It may go below the fitted
 * size; MotionView springs back on release.
 */
public final class MotionScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final MotionView view;

    public MotionScaleListener(MotionView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (!view.enableScale) {
            return false;
        }
        float target = view.getScale() * detector.getScaleFactor();
        target = Math.max(view.getMinScale() / 2.0f, Math.min(view.getMaxScale(), target));
        view.zoomTo(target, detector.getFocusX(), detector.getFocusY());
        return true;
    }
}
