/*
 * Keeps the blurred bitmap, the mask/frame pair and the window's centre and size in fields that
 * drawing, touch and export all share. drawLayers does the compositing in a bounded offscreen
 * layer: the mask erases the blurred picture inside the window, and the frame is drawn on top
 * afterwards. Because the centre and size are fractions of the picture, getResultBitmap can run
 * the same drawLayers at the source's own size, and the window lands where it sits on screen.
 */
package com.AI.photoEditor.removeBg.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import mask.MaskFramePair;

/**
 * The blurred picture with a window cut out by the mask, where the sharp picture underneath
 * shows, and the frame drawn around the window. The picture is fitted and centred like the
 * ImageView below. One finger moves the window and two fingers resize it.
 */
public class SquareView extends View {
    /**
     * Both the picture that is drawn and the source of the fitted picture rectangle. While it is
     * null nothing is drawn and no result is made.
     */
    private Bitmap blurred;
    private MaskFramePair pair;
    // window centre as fractions of the picture, and its size as a fraction of the shorter side
    private float centerX = 0.5f, centerY = 0.5f, size = 0.6f;
    /**
     * The last pointer position. Drags move the window by the difference from it.
     */
    private float lastX, lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint cutPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaleDetector;

    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // DST_OUT clears the destination wherever the mask is opaque, so the blurred layer gets a
        // hole shaped like the mask.
        cutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinching multiplies the size and clamps it to 0.1..1.5 of the shorter side. For
                // example, 0.6 with a factor of 1.2 gives 0.72.
                size = Math.max(0.1f, Math.min(1.5f, size * detector.getScaleFactor()));
                invalidate();
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        blurred = bitmap;
        invalidate();
    }

    public void setMaskFrame(MaskFramePair pair) {
        this.pair = pair;
        invalidate();
    }

    private RectF pictureRect() {
        if (blurred == null || getWidth() == 0 || getHeight() == 0) {
            return new RectF();
        }
        // The scale that fits and centres the picture. A 1000x800 view with a 2000x1000 bitmap
        // gives min(0.5, 0.8) = 0.5, so the picture is 1000x500 and sits at (0, 150, 1000, 650).
        float scale = Math.min((float) getWidth() / blurred.getWidth(), (float) getHeight() / blurred.getHeight());
        float w = blurred.getWidth() * scale;
        float h = blurred.getHeight() * scale;
        return new RectF((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    /**
     * Reads pair.mask without a check, so pair and its mask must be non-null. drawLayers checks
     * this before calling it.
     */
    private RectF windowRect(RectF picture) {
        Bitmap mask = pair.mask;
        float side = size * Math.min(picture.width(), picture.height());
        // The window's longer side equals side, and the mask's aspect ratio is kept. With side 300
        // and a 200x400 mask, w = 150 and h = 300.
        float w = mask.getWidth() >= mask.getHeight() ? side : side * mask.getWidth() / mask.getHeight();
        float h = w * mask.getHeight() / mask.getWidth();
        float cx = picture.left + centerX * picture.width();
        float cy = picture.top + centerY * picture.height();
        return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }

    // Blurred picture over picture, window cut by the mask, frame on top.
    private void drawLayers(Canvas canvas, RectF picture) {
        // The layer is limited to the picture, so DST_OUT erases only the blurred layer and not
        // what was drawn below it. Restoring the layer composites it over that content.
        int layer = canvas.saveLayer(picture, null);
        canvas.drawBitmap(blurred, null, picture, paint);
        if (pair != null && pair.mask != null) {
            canvas.drawBitmap(pair.mask, null, windowRect(picture), cutPaint);
        }
        canvas.restoreToCount(layer);
        // The frame is drawn after the layer is restored, so the cut never erases it. It needs the
        // mask as well, because the window size comes from the mask.
        if (pair != null && pair.mask != null && pair.frame != null) {
            canvas.drawBitmap(pair.frame, null, windowRect(picture), paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurred != null) {
            drawLayers(canvas, pictureRect());
        }
    }

    /**
     * The result at the source's own size: the sharp source under the layers the view shows.
     */
    public Bitmap getResultBitmap(Bitmap source) {
        if (source == null || blurred == null) {
            return null;
        }
        // Drawing the sharp source first puts it under the hole, just as the picture beneath the
        // view shows through on screen.
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(source, 0, 0, paint);
        drawLayers(canvas, new RectF(0, 0, source.getWidth(), source.getHeight()));
        return out;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the scale detector first, so isInProgress is up to date when the
        // move is handled.
        scaleDetector.onTouchEvent(event);
        RectF picture = pictureRect();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a single-finger move outside a pinch drags the window. An empty picture is
                // skipped because its width and height are divisors.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress() && !picture.isEmpty()) {
                    // Pixel deltas become fractions of the picture and are clamped to 0..1, so the
                    // centre stays on the picture. A 50px drag over a 500px-wide picture adds 0.1.
                    centerX = Math.max(0f, Math.min(1f, centerX + (event.getX() - lastX) / picture.width()));
                    centerY = Math.max(0f, Math.min(1f, centerY + (event.getY() - lastY) / picture.height()));
                    invalidate();
                }
                // The last position is updated even when nothing moved, so a drag after a pinch
                // does not jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one finger lifts, tracking switches to the other finger, index 1 if index 0
                // lifted and index 0 otherwise, so the drag goes on without a jump.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            default:
                break;
        }
        // Returning true keeps every event of the gesture coming to this view.
        return true;
    }
}
