/*
 * Keeps its own fit matrix in step with the drawable and the view size, and inverts it on each
 * touch so the open tool gets picture coordinates along with the raw event. With no tool set,
 * touches are refused, so the view gets none of that gesture. minScale lets tools convert sizes
 * between screen and picture pixels.
 */
package com.AI.photoEditor.removeBg.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows its picture fitted and centred, and hands touches, also in picture pixels, to the body
 * tool that is open.
 */
public class ScaleImageView extends ImageView {

    /** A body tool's touch handler; x and y are in picture pixels. */
    public interface OnTouchInterface {
        boolean onImageTouch(MotionEvent event, float x, float y);
    }

    /**
     * BodyActivity clears this with null when a tool closes; while it is null, the view ignores
     * touches.
     */
    private OnTouchInterface touchInterface;
    private float minScale = 1f;
    private final Matrix matrix = new Matrix();

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setOnTouchInterface(OnTouchInterface touchInterface) {
        this.touchInterface = touchInterface;
    }

    /** Screen pixels per picture pixel. */
    public float getCalculatedMinScale() {
        return minScale;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable drawable = getDrawable();
        // Skipped before layout or for a drawable with no intrinsic size; onSizeChanged runs it
        // again once the view has a size.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth(), dh = drawable.getIntrinsicHeight();
        // Example: a 2000x1000 picture in a 1080x1920 view gives min(0.54, 1.92) = 0.54, drawn at
        // 1080x540 with offset (0, 690).
        minScale = Math.min((float) getWidth() / dw, (float) getHeight() / dh);
        matrix.setScale(minScale, minScale);
        matrix.postTranslate((getWidth() - dw * minScale) / 2f, (getHeight() - dh * minScale) / 2f);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchInterface == null) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        // The inverse maps screen back to picture pixels: with the example fit, a touch at (540,
        // 960) becomes (540/0.54, (960-690)/0.54) = (1000, 500).
        matrix.invert(inverse);
        inverse.mapPoints(point);
        return touchInterface.onImageTouch(event, point[0], point[1]);
    }
}
