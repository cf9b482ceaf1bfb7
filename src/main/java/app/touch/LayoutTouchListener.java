package app.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pans the touched layout with one finger and zooms it with two.
 */
public class LayoutTouchListener implements View.OnTouchListener {
    private float lastX, lastY, lastSpan;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float x = event.getRawX(), y = event.getRawY();
        // When the first pointer lifts, the next one takes its place; remember that pointer's screen position.
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0) {
            x += (event.getX(1) - event.getX(0)) * view.getScaleX();
            y += (event.getY(1) - event.getY(0)) * view.getScaleY();
        }
        // Pointer positions are in the view's own, scaled units; the span is turned into screen units.
        float span = event.getPointerCount() > 1
                ? (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) * view.getScaleX() : 0;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            view.setTranslationX(view.getTranslationX() + x - lastX);
            view.setTranslationY(view.getTranslationY() + y - lastY);
            if (span > 0 && lastSpan > 0) {
                float scale = Math.max(0.5f, Math.min(8f, view.getScaleX() * span / lastSpan));
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
        return true;
    }
}
