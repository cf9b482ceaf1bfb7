/*
 * Keeps one matrix that maps picture pixels to view pixels and passes the picture's mapped bounds
 * to the overlay child, so the crop window and the drawn picture share view coordinates. Setting a
 * picture, rotating or resizing runs applyImageMatrix, which rebuilds the matrix and resets the
 * window. onDraw paints through the same matrix. getCroppedImage turns the window back into
 * picture pixels by shifting to its corner and dividing by the fit scale. setImageBitmap clears
 * the rotation and both mirror flags.
 */
package com.AI.photoEditor.removeBg.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cropoptions.GuidelinesMode;
import cropoptions.ScaleMode;
import cropoptions.ShapeMode;

/**
 * Shows a picture fitted and centred, turned by a multiple of 90 degrees and optionally mirrored,
 * with a CropOverlayView (field b) on top. getCroppedImage cuts the window out of the picture at
 * its own resolution.
 */
public class CropImageView extends FrameLayout {
    public final CropOverlayView b;
    public Bitmap bitmap;
    public final Matrix imageMatrix = new Matrix();
    /**
     * rotateImage keeps this in 0..359; applyImageMatrix treats any value that is not a multiple
     * of 180 as turned sideways.
     */
    public int degrees;
    /**
     * Mirrored top to bottom.
     */
    public boolean flipped;
    public boolean flippedHorizontally;
    public ShapeMode cropShape = ShapeMode.RECTANGLE;
    public ScaleMode scaleType = ScaleMode.FIT_CENTER;
    public boolean autoZoomEnabled;
    /**
     * View pixels per picture pixel from the last applyImageMatrix; getCroppedImage divides by it
     * to get back to the picture's resolution. It stays 1 until the view has been laid out with a
     * picture.
     */
    private float scale = 1f;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, a FrameLayout with no background skips onDraw, and the picture would not
        // be painted.
        setWillNotDraw(false);
        b = new CropOverlayView(context, null);
        addView(b, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        degrees = 0;
        flipped = false;
        flippedHorizontally = false;
        // Before layout the size is 0, so applyImageMatrix returns early; onSizeChanged rebuilds
        // the matrix once the view has a size.
        applyImageMatrix(getWidth(), getHeight(), true, false);
    }

    public void setGuidelines(GuidelinesMode mode) {
        b.guidelines = mode == GuidelinesMode.ON;
        b.invalidate();
    }

    public void setCropShape(ShapeMode shape) {
        cropShape = shape;
    }

    public void setScaleType(ScaleMode mode) {
        scaleType = mode;
    }

    public void setAutoZoomEnabled(boolean enabled) {
        autoZoomEnabled = enabled;
    }

    public void setFixedAspectRatio(boolean fixed) {
        b.setFixedAspectRatio(fixed);
    }

    public void rotateImage(int by) {
        // The double modulo keeps negative turns in range: 90 + (-180) = -90, -90 % 360 = -90,
        // then +360 = 270, and 270 % 360 = 270.
        degrees = ((degrees + by) % 360 + 360) % 360;
        applyImageMatrix(getWidth(), getHeight(), true, false);
    }

    /**
     * Rebuilds the picture's matrix for a view of width x height: rotate, mirror, fit and centre.
     * center puts the crop window back over the whole picture. There is no animation here.
     */
    public void applyImageMatrix(float width, float height, boolean center, boolean animate) {
        imageMatrix.reset();
        // With no picture or no size, the matrix is left as identity and the overlay's bounds are
        // not updated.
        if (bitmap == null || width <= 0 || height <= 0) {
            return;
        }
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        // Order matters: moving the picture's centre to the origin first makes the rotation and
        // mirroring pivot on that centre, and only then is it scaled and moved to the view's
        // centre.
        imageMatrix.postTranslate(-bw / 2, -bh / 2);
        imageMatrix.postRotate(degrees);
        imageMatrix.postScale(flippedHorizontally ? -1 : 1, flipped ? -1 : 1);
        boolean turned = degrees % 180 != 0;
        // When turned, the picture's width and height swap. Example: a 4000x3000 picture turned 90
        // degrees in a 1080x1920 view gives min(1080/3000, 1920/4000) = min(0.36, 0.48) = 0.36.
        scale = Math.min(width / (turned ? bh : bw), height / (turned ? bw : bh));
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(width / 2, height / 2);
        RectF bounds = new RectF(0, 0, bw, bh);
        // mapRect gives the axis-aligned box of the transformed picture, which with quarter turns
        // is exactly the picture's area on screen.
        imageMatrix.mapRect(bounds);
        b.setImageBounds(bounds, center);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyImageMatrix(w, h, true, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, imageMatrix, paint);
        }
    }

    public Bitmap getCroppedImage() {
        RectF window = b.cropWindow;
        // With no picture or an empty window, the shown bitmap itself is returned rather than a
        // new one.
        if (bitmap == null || window.isEmpty()) {
            return bitmap;
        }
        // Output size in picture pixels: a 360x360 window at scale 0.36 gives 1000x1000, never
        // less than 1x1.
        int w = Math.max(1, Math.round(window.width() / scale));
        int h = Math.max(1, Math.round(window.height() / scale));
        // The view matrix is shifted so the window's top-left becomes the origin, then shrunk by
        // the fit scale, so the output keeps the rotation and mirroring and has one pixel per
        // picture pixel.
        Matrix m = new Matrix(imageMatrix);
        m.postTranslate(-window.left, -window.top);
        m.postScale(1 / scale, 1 / scale);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, m, paint);
        return out;
    }
}
