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
 * Colour splash canvas. It shows displayBitmap (grey, tinted or colour) and the brush paints the
 * colour picture back where it passes. Mode 0 paints, mode 1 pans and pinch-zooms. outputBitmap
 * is the finished picture at the image's own size.
 */
public class SplashView extends View {
    // Screen pixels per brush unit, read by the brush preview.
    public static float radiusScale = 1.0f;

    public int mode = 0;
    public Bitmap displayBitmap;
    public Bitmap outputBitmap;
    public Bitmap colorBitmap;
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

    /** Takes the colour and grey pictures from ColorActivity and starts with no strokes. */
    public void setup() {
        colorBitmap = ColorActivity.sourceBitmap;
        displayBitmap = ColorActivity.filteredBitmap;
        brushPaint.setShader(new BitmapShader(colorBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        applyBitmap();
        refresh();
    }

    /** Rebuilds the output from displayBitmap and replays the recorded strokes on it. */
    public void applyBitmap() {
        if (displayBitmap == null) {
            return;
        }
        outputBitmap = displayBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(outputBitmap);
        if (ColorActivity.strokes != null) {
            for (Object stroke : ColorActivity.strokes) {
                ((Stroke) stroke).drawOn(canvas, brushPaint);
            }
        }
        updateBrush();
        invalidate();
    }

    /** Fits the picture in the view, then applies the zoom and pan. */
    public void refresh() {
        if (displayBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (scale <= 1.0f) {
            panX = 0;
            panY = 0;
        }
        viewMatrix.setRectToRect(new RectF(0, 0, displayBitmap.getWidth(), displayBitmap.getHeight()),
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
        displayBitmap = ColorActivity.filteredBitmap;
        applyBitmap();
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
                    Stroke stroke = new Stroke(currentPath, brushPaint.getStrokeWidth(), brushPaint.getAlpha());
                    stroke.drawOn(new Canvas(outputBitmap), brushPaint);
                    if (ColorActivity.strokes != null) {
                        ColorActivity.strokes.add(stroke);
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

    /** One painted stroke in image pixels, with the width and opacity it was painted with. */
    public static final class Stroke {
        public final Path path;
        public final float width;
        public final int alpha;

        public Stroke(Path path, float width, int alpha) {
            this.path = path;
            this.width = width;
            this.alpha = alpha;
        }

        public void drawOn(Canvas canvas, Paint brush) {
            Paint paint = new Paint(brush);
            paint.setStrokeWidth(width);
            paint.setAlpha(alpha);
            canvas.drawPath(path, paint);
        }
    }
}
