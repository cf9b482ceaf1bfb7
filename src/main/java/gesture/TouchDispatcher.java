/*
 * Tracks a two-finger gesture against a running baseline. A second finger going down stores the
 * span and angle of the first two pointers. Each move reports the change since the last report and
 * then takes the new values as the baseline. A finger lifting while two or more stay down takes a
 * new baseline from the remaining pair, so the lift causes no jump.
 */
package gesture;

import android.view.MotionEvent;
import android.view.View;

import callback.DragCallback;

/**
 * Two-finger gesture tracker for a view that itself moves: finger positions are taken in the
 * parent's coordinates. While two fingers are down, inProgress is true and every move reports the
 * change in spread (scaleFactor) and in angle (angleDelta, degrees) to the callback.
 */
public final class TouchDispatcher {
    public final DragCallback callback;
    public boolean inProgress;
    public float scaleFactor = 1f;
    public float angleDelta;
    private float lastSpan;
    private float lastAngle;

    public TouchDispatcher(DragCallback callback) {
        this.callback = callback;
    }

    public void onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    // Points are mapped through the view's own matrix because the view moves and
                    // scales under the fingers; local coordinates would shift with each change the
                    // callback makes.
                    float[] p = points(view, event);
                    lastSpan = span(p);
                    lastAngle = angle(p);
                    inProgress = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    float[] p = points(view, event);
                    float span = span(p);
                    float angle = angle(p);
                    // A previous span of 0 (both fingers on one spot) gives factor 1 instead of
                    // dividing by zero; span 150 after 100 gives 1.5.
                    scaleFactor = lastSpan > 0 ? span / lastSpan : 1f;
                    angleDelta = angle - lastAngle;
                    // The callback reads scaleFactor and angleDelta before the baseline moves on,
                    // so each report is a per-step change, not a total since the gesture began.
                    callback.onScale(view, this);
                    lastSpan = span;
                    lastAngle = angle;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The pointer count still includes the finger being lifted, so subtracting 1 gives
                // the number left down.
                if (event.getPointerCount() - 1 < 2) {
                    inProgress = false;
                } else {
                    // These pick the first two pointers other than the lifting one: index 0 up
                    // uses 1 and 2, index 1 up uses 0 and 2, and index 2 or higher uses 0 and 1.
                    int up = event.getActionIndex();
                    int a = up == 0 ? 1 : 0;
                    int b = up <= 1 ? 2 : 1;
                    float[] p = {event.getX(a), event.getY(a), event.getX(b), event.getY(b)};
                    view.getMatrix().mapPoints(p);
                    lastSpan = span(p);
                    lastAngle = angle(p);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                break;
            default:
                break;
        }
    }

    /**
     * Only pointers 0 and 1 are measured, even when more fingers are down.
     */
    private static float[] points(View view, MotionEvent event) {
        float[] p = {event.getX(0), event.getY(0), event.getX(1), event.getY(1)};
        view.getMatrix().mapPoints(p);
        return p;
    }

    private static float span(float[] p) {
        return (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
    }

    private static float angle(float[] p) {
        // atan2 gives degrees in (-180, 180]; screen y grows downwards, so a rising angle means
        // clockwise turning on screen.
        return (float) Math.toDegrees(Math.atan2(p[3] - p[1], p[2] - p[0]));
    }
}
