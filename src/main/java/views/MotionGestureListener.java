package views;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.AI.photoEditor.removeBg.Editor.MotionView;

/**
 * Taps and drags on the motion screen's image: a double tap zooms one step in (back to the fitted
 * size past the maximum), and a drag pans a zoomed image.
 */
public final class MotionGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final MotionView view;

    public MotionGestureListener(int kind, MotionView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!view.enableScale) {
            return false;
        }
        float target = view.getScale() + view.zoomStep;
        if (target > view.getMaxScale()) {
            target = view.getMinScale();
        }
        view.animateZoomTo(target, e.getX(), e.getY(), 200.0f);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!view.enableDrag || view.getScale() <= view.getMinScale()) {
            return false;
        }
        view.panBy(-distanceX, -distanceY);
        return true;
    }
}
