/*
 * Drags views with one finger: each touch event goes to a TouchDispatcher built around
 * DragCallback, and the listener itself turns moves of the tracked pointer into translation of the
 * view. When enabled and attached in a NeonActivity, the same event first drives
 * NeonActivity.fontView, so that view follows the gesture as well. lastX, lastY and
 * activePointerId are shared across events and across both views. ACTION_DOWN must arrive before
 * moves take effect, because the pointer id starts at -1.
 */
package app.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.NeonActivity;

import gesture.TouchDispatcher;
import callback.DragCallback;

public final class DragTouchListener
        implements View.OnTouchListener {
    /**
     * Receives every event; while its inProgress flag is set, the plain translation below is
     * skipped.
     */
    public final TouchDispatcher dragHelper;
    /**
     * Position of the tracked pointer, local to the view, set on down or when another pointer
     * takes over; moves are measured against it.
     */
    public float lastX;
    public float lastY;
    /**
     * -1 means no pointer is tracked, so findPointerIndex returns -1 and moves are ignored until
     * the next down.
     */
    public int activePointerId;
    /**
     * Unboxed in onTouch, so it must not be null.
     */
    public final Boolean enabled;
    public final Activity activity;

    public DragTouchListener(Activity activity, Boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
        this.activePointerId = -1;
        this.dragHelper = new TouchDispatcher(new DragCallback(this, 0));
    }

    // Moves the view by the given delta, mapped through the view's own matrix.
    public static void translateBy(View view, float dx, float dy) {
        float[] deltas = {dx, dy};
        // mapVectors applies the matrix's scale and rotation but not its translation, turning a
        // delta in the view's own space into one in its parent's; with a 2x scale, a delta of (10,
        // 0) becomes (20, 0).
        view.getMatrix().mapVectors(deltas);
        view.setTranslationX(view.getTranslationX() + deltas[0]);
        view.setTranslationY(view.getTranslationY() + deltas[1]);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // In the neon editor the font view is moved by the same gesture as well.
        if (enabled && activity instanceof NeonActivity) {

            dragHelper.onTouchEvent(NeonActivity.fontView, event);

            View v = NeonActivity.fontView;
            int action = event.getAction();
            switch (action & 255) {
                case MotionEvent.ACTION_MOVE -> {
                    int pointerIndex = event.findPointerIndex(activePointerId);
                    if (pointerIndex != -1) {
                        float x = event.getX(pointerIndex);
                        float y = event.getY(pointerIndex);
                        if (!dragHelper.inProgress) {
                            float dx = x - lastX;
                            float dy = y - lastY;
                            translateBy(v, dx, dy);
                        }
                    }
                }

                case MotionEvent.ACTION_DOWN -> {
                    lastX = event.getX();
                    lastY = event.getY();
                    new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    activePointerId = event.getPointerId(0);
                }

                case MotionEvent.ACTION_POINTER_UP -> {
                    // index of the pointer that left the screen
                    int pointerIndex = (action & 65280) >> 8;
                    if (event.getPointerId(pointerIndex) == activePointerId) {
                        // The remaining pointer takes over: if index 0 lifted, index 1 is used,
                        // otherwise index 0; resetting lastX and lastY to it keeps the next move
                        // from jumping.
                        int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                        lastX = event.getX(newPointerIndex);
                        lastY = event.getY(newPointerIndex);
                        activePointerId = event.getPointerId(newPointerIndex);
                    }
                }

                // Clearing the id stops later moves until a new down.
                case MotionEvent.ACTION_CANCEL -> activePointerId = -1;

                case MotionEvent.ACTION_UP -> activePointerId = -1;

            }
        }

        // Runs for every attached view, after the font-view pass in the neon case.
        dragHelper.onTouchEvent(view, event);
        View v = view;
        int action = event.getAction();
        // 255 keeps the action code and 65280 the pointer index; for action 262, 262 & 255 is 6,
        // ACTION_POINTER_UP, and (262 & 65280) >> 8 is pointer index 1.
        switch (action & 255) {
            case MotionEvent.ACTION_DOWN -> {
                lastX = event.getX();
                lastY = event.getY();
                new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                activePointerId = event.getPointerId(0);
            }
            case MotionEvent.ACTION_POINTER_UP -> {
                // index of the pointer that left the screen
                int pointerIndex = (action & 65280) >> 8;
                if (event.getPointerId(pointerIndex) == activePointerId) {
                    int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }
            }
            case MotionEvent.ACTION_MOVE -> {
                int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex != -1) {
                    float x = event.getX(pointerIndex);
                    float y = event.getY(pointerIndex);
                    // lastX is not updated on moves: event coordinates are local to the view, and
                    // after each translation the finger sits near lastX again, so x - lastX is the
                    // movement since the previous event.
                    float dx = x - lastX;
                    float dy = y - lastY;
                    if (!dragHelper.inProgress) {
                        translateBy(v, dx, dy);
                    }
                }
            }
            case MotionEvent.ACTION_CANCEL -> activePointerId = -1;
            case MotionEvent.ACTION_UP -> activePointerId = -1;
        }
        // Returning true consumes the down, so this listener keeps receiving the rest of the
        // gesture.
        return true;
    }
}
