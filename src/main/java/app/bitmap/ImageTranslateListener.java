/*
 * Animator update listener that offsets a fixed target matrix by a fraction of constant
 * translation and scale deltas, then applies the result to a ScaleImage. Each frame restarts from
 * targetMatrix, so offsets never accumulate across frames.
 */
package app.bitmap;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.AI.photoEditor.removeBg.utils.ScaleImage;

public final class ImageTranslateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ScaleImage image;
    public final Matrix targetMatrix;
    public final float dx;
    public final float dy;
    public final float scaleX;
    public final float scaleY;
    public final Matrix workMatrix;
    public final float[] values;

    public ImageTranslateListener(ScaleImage imageView,
                                  Matrix targetMatrix,
                                  float deltaX,
                                  float deltaY,
                                  float deltaScaleX,
                                  float deltaScaleY) {
        this.image = imageView;
        this.targetMatrix = targetMatrix;
        this.dx = deltaX;
        this.dy = deltaY;
        this.scaleX = deltaScaleX;
        this.scaleY = deltaScaleY;
        this.workMatrix = new Matrix(image.getImageMatrix());
        this.values = new float[9];
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast fails unless the animator yields Float values, as ValueAnimator.ofFloat(0f, 1f)
        // does.
        float fraction = (float) animation.getAnimatedValue();
        workMatrix.set(targetMatrix);
        workMatrix.getValues(values);
        // Indices 2 and 5 are the translate cells: with dx of 100 at fraction 0.25, the image sits
        // 25 pixels right of the target.
        values[2] += dx * fraction;
        values[5] += dy * fraction;
        // Scale deltas are added rather than multiplied: a target scale of 1.0 with scaleX 0.5 at
        // fraction 0.5 gives 1.25.
        values[Matrix.MSCALE_X] += scaleX * fraction;
        values[Matrix.MSCALE_Y] += scaleY * fraction;
        workMatrix.setValues(values);
        image.setImageMatrix(workMatrix);
    }
}
