// Stand-in for imagezoom's ImageViewTouchBase (imagezoom is not in the build): an ImageView that fits its image and zooms and pans it by matrix.
package views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import imagezoom.DisplayType;

public class ZoomImageView extends ImageView {
    // baseMatrix fits the image in the view; suppMatrix holds the user's zoom and pan on top.
    public Matrix baseMatrix = new Matrix();
    public Matrix suppMatrix = new Matrix();
    public DisplayType displayType = DisplayType.FIT_TO_SCREEN;
    private final float[] values = new float[9];

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            fit();
        }
    }

    public void setDisplayType(DisplayType type) {
        displayType = type;
        fit();
    }

    /** Called whenever an image has been fitted, with its matrix and the zoom limits. */
    public void onImageSet(Drawable drawable, Matrix matrix, float minZoom, float maxZoom) {
    }

    private void fit() {
        Drawable drawable = getDrawable();
        // The super constructor may set an image before the matrices exist.
        if (baseMatrix == null || drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        suppMatrix.reset();
        apply();
        onImageSet(drawable, baseMatrix, getMinScale(), getMaxScale());
    }

    private void apply() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(suppMatrix);
        setImageMatrix(matrix);
    }

    public float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMinScale() {
        return 1.0f;
    }

    /** Up to four image pixels per screen pixel, and never below the fitted size. */
    public float getMaxScale() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return 1.0f;
        }
        return Math.max(1.0f, Math.max(drawable.getIntrinsicWidth() / (float) getWidth(), drawable.getIntrinsicHeight() / (float) getHeight()) * 4.0f);
    }

    public PointF getCenter() {
        return new PointF(getWidth() / 2.0f, getHeight() / 2.0f);
    }

    public void zoomTo(float scale, float centerX, float centerY) {
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, centerX, centerY);
        apply();
    }

    public void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        apply();
    }

    public void animateZoomTo(final float scale, final float centerX, final float centerY, float durationMs) {
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale);
        animator.setDuration((long) durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                zoomTo((Float) animation.getAnimatedValue(), centerX, centerY);
            }
        });
        animator.start();
    }
}
