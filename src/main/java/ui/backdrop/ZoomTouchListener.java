/*
 * Feeds every touch event to the scale detector first, then pans the ZoomLayout by each move's
 * offset from the last finger position while one finger is down and no pinch runs; the listener
 * always consumes the event.
 */
package ui.backdrop;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.AI.photoEditor.removeBg.views.ZoomLayout;

/**
 * Touch handler of a ZoomLayout: two fingers zoom through the detector, one finger pans.
 */
public final class ZoomTouchListener implements View.OnTouchListener {
    public final ZoomLayout zoomLayout;
    public final ScaleGestureDetector detector;
    private float lastX;
    private float lastY;

    public ZoomTouchListener(ZoomLayout zoomLayout, ScaleGestureDetector detector) {
        this.zoomLayout = zoomLayout;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Skipping the pan during a pinch keeps a zoom from also sliding the layout, and
                // the last point is still updated so the next pan starts without a jump.
                if (event.getPointerCount() == 1 && !detector.isInProgress()) {
                    zoomLayout.pan(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the anchor moves to another finger: if pointer 0 lifts the
                // anchor becomes pointer 1, so the next one-finger move pans from where that
                // finger is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
        }
        return true;
    }
}
