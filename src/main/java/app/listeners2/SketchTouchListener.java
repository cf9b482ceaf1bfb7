/*
 * Serves two touch roles chosen by type. Type 0 lets a SketchActivity show its original bitmap
 * while the view is held down, and any other type feeds release events to a TapController to
 * detect double taps. The target object is cast to whichever class the type expects.
 */
package app.listeners2;

import android.view.MotionEvent;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.SketchActivity;

import gesture.TapController;

public final class SketchTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int type;

    public SketchTouchListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object obj = this.target;
        boolean handled = true;
        switch (this.type) {
            case 0: {
                // Show the original while pressed, the sketch again on release
                SketchActivity sketchActivity = (SketchActivity) obj;
                int action = motionEvent.getAction();
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Other actions, such as moves, return
                // true without changing the image.
                if (action != 0) {
                    if (action == 1) {
                        sketchActivity.photoView.setImageBitmap(sketchActivity.sketchBitmap);
                        // Returning false on release lets the view's own touch handling also
                        // process the event.
                        handled = false;
                    }
                } else {
                    sketchActivity.photoView.setImageBitmap(sketchActivity.originalBitmap);
                }
                return handled;
            }
            default: {
                TapController controller = (TapController) obj;
                if (motionEvent.getAction() == 1) {
                    // A release more than 300 ms after the previous one is not a double tap
                    long elapsed = System.currentTimeMillis() - controller.lastTapTime;
                    // If a release comes 200 ms after the previous one, doubleTap is still true
                    // from that release, so handleTap sees a double tap. After 400 ms it is reset
                    // first, and a negative gap caused by a clock change also resets it.
                    if (elapsed < 0L || elapsed > 300L) {
                        controller.doubleTap = false;
                    }
                    controller.handleTap();
                    controller.doubleTap = true;
                    controller.lastTapTime = System.currentTimeMillis();
                }
                return false;
            }
        }
    }
}
