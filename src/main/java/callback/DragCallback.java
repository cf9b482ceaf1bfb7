package callback;

import android.view.View;

import app.listener.DragTouchListener;
import gesture.TouchDispatcher;

/**
 * Pinch handling for DragTouchListener (kind 0): the view is scaled, between 0.5 and 10 times,
 * and turned with the fingers.
 */
public final class DragCallback {
    public final DragTouchListener listener;
    public final int kind;

    public DragCallback(DragTouchListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void onScale(View view, TouchDispatcher dispatcher) {
        float scale = Math.max(0.5f, Math.min(10f, view.getScaleX() * dispatcher.scaleFactor));
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setRotation(view.getRotation() + dispatcher.angleDelta);
    }
}
