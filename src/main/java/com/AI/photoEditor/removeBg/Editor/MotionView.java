/*
 * Zoomable image view that routes every touch first to a scale detector. Only when no pinch is in
 * progress does the touch also reach a gesture detector. On finger lift it animates back to the
 * minimum scale if the image was shrunk below it. Both listeners come from getter methods and
 * receive this view.
 */
package com.AI.photoEditor.removeBg.Editor;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import views.MotionGestureListener;
import views.MotionScaleListener;
import views.ZoomImageView;

public class MotionView extends ZoomImageView {
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector.OnGestureListener gestureListener;
    public ScaleGestureDetector.OnScaleGestureListener scaleListener;

    public final boolean enableDrag;
    public final boolean enableScale;
    public final boolean enableRotate;
    public float zoomStep;
    public int activePointer;

    @Override
    public final void onImageSet(Drawable drawable, Matrix matrix, float f, float f2) {
        super.onImageSet(drawable, matrix, f, f2);
        // zoomStep is recomputed for each new image as a third of the maximum scale. For example,
        // a max scale of 6 gives a step of 2.
        this.zoomStep = getMaxScale() / 3.0f;
    }

    public MotionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        enableDrag = true;
        enableScale = true;
        enableRotate = true;
        // Listeners are built before the detectors because each detector takes its listener at
        // construction.
        gestureListener = getGestureListener();
        scaleListener = getScaleListener();
        gestureDetector = new GestureDetector(context, gestureListener);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public GestureDetector.OnGestureListener getGestureListener() {
        return new MotionGestureListener(0, this);
    }

    public ScaleGestureDetector.OnScaleGestureListener getScaleListener() {
        return new MotionScaleListener(this);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        this.scaleDetector.onTouchEvent(motionEvent);
        if (!this.scaleDetector.isInProgress()) {
            this.gestureDetector.onTouchEvent(motionEvent);
        }
        // Masking with 255 keeps only the action code, so a lift is caught whatever pointer index
        // bits are set. The snap-back is animated over 500 around the current centre.
        if ((motionEvent.getAction() & 255) == 1 && getScale() < getMinScale()) {
            float minScale = getMinScale();
            PointF center = getCenter();
            animateZoomTo(minScale, center.x, center.y, 500.0f);
        }
        // Every event is consumed, so parents never receive touches meant for this view.
        return true;
    }
}
