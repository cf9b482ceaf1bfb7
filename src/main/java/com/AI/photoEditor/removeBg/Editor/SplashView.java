package com.AI.photoEditor.removeBg.Editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.ColorActivity;

/**
 * Colour splash canvas. It shows outputBitmap, which starts as the grey picture, and the brush
 * paints displayBitmap (the colour picture, the grey one or a tinted grey) into it where it
 * passes. Mode 0 paints, mode 1 pans and pinch-zooms. outputBitmap is at the image's own size.
 */
public class SplashView extends View {
    // Screen pixels per brush unit, read by the brush preview.
    public static float radiusScale = 1.0f;

    public int mode = 0;
    public Bitmap displayBitmap;
    public Bitmap outputBitmap;
    public final Matrix viewMatrix = new Matrix();
    public final float[] matrixValues = new float[9];
    // Zoom over the fitted size; the brush size is in view pixels at the fitted size.
    public float scale = 1.0f;
    public float brushSize = 40.0f;
    public int alpha = 200;
    public float panX, panY;
    public final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path currentPath;
    public float lastX, lastY;
    public final ScaleGestureDetector scaleDetector;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1.0f, Math.min(5.0f, scale * detector.getScaleFactor()));
                refresh();
                return true;
            }
        });
    }

    /** Shows the grey picture from ColorActivity, with the brush painting the colour one. */
    public void setup() {
        displayBitmap = ColorActivity.sourceBitmap;
        outputBitmap = ColorActivity.filteredBitmap.copy(Bitmap.Config.ARGB_8888, true);
        applyBitmap();
        refresh();
    }

    /** The brush paints displayBitmap from now on; what is painted stays. */
    public void applyBitmap() {
        if (displayBitmap == null) {
            return;
        }
        brushPaint.setShader(new BitmapShader(displayBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        updateBrush();
        invalidate();
    }

    /** Fits the picture in the view, then applies the zoom and pan. */
    public void refresh() {
        if (outputBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (scale <= 1.0f) {
            panX = 0;
            panY = 0;
        }
        viewMatrix.setRectToRect(new RectF(0, 0, outputBitmap.getWidth(), outputBitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        viewMatrix.postScale(scale, scale, getWidth() / 2.0f, getHeight() / 2.0f);
        viewMatrix.postTranslate(panX, panY);
        viewMatrix.getValues(matrixValues);
        radiusScale = scale;
        updateBrush();
        invalidate();
    }

    /** Sets the brush width in image pixels and its opacity. */
    public void updateBrush() {
        viewMatrix.getValues(matrixValues);
        float pixelsPerImagePixel = matrixValues[Matrix.MSCALE_X] > 0 ? matrixValues[Matrix.MSCALE_X] / scale : 1.0f;
        brushPaint.setStrokeWidth(brushSize / pixelsPerImagePixel);
        brushPaint.setAlpha(Math.max(0, Math.min(255, alpha)));
        invalidate();
    }

    public void clearHistory() {
        if (ColorActivity.strokes != null) {
            ColorActivity.strokes.clear();
        }
    }

    /** Back to the grey picture with nothing painted. */
    public void resetImage() {
        outputBitmap = ColorActivity.filteredBitmap.copy(Bitmap.Config.ARGB_8888, true);
        refresh();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refresh();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (outputBitmap == null) {
            return;
        }
        canvas.drawBitmap(outputBitmap, viewMatrix, null);
        if (currentPath != null) {
            canvas.save();
            canvas.concat(viewMatrix);
            canvas.drawPath(currentPath, brushPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (outputBitmap == null) {
            return false;
        }
        if (mode == 1) {
            scaleDetector.onTouchEvent(event);
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                panX += event.getX() - lastX;
                panY += event.getY() - lastY;
                refresh();
            }
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }
        // Touch points are mapped into image pixels, where the strokes are kept.
        Matrix inverse = new Matrix();
        viewMatrix.invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(point[0], point[1]);
                currentPath.lineTo(point[0], point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.quadTo(lastX, lastY, (lastX + point[0]) / 2, (lastY + point[1]) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    currentPath.lineTo(point[0], point[1]);
                    new Canvas(outputBitmap).drawPath(currentPath, brushPaint);
                    if (ColorActivity.strokes != null) {
                        ColorActivity.strokes.add(currentPath);
                    }
                    currentPath = null;
                }
                break;
            default:
        }
        lastX = point[0];
        lastY = point[1];
        invalidate();
        return true;
    }
}
