/*
 * Animator update listener that writes the animated value into one cell of the image view's
 * current matrix. The other eight cells are kept as the view reports them.
 */
package app.bitmap;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.AI.photoEditor.removeBg.utils.ScaleImage;

public final class MatrixValueListener implements ValueAnimator.AnimatorUpdateListener {

    public final ScaleImage imageView;
    /**
     * Cell position in the 3x3 value array, from 0 to 8, for example Matrix.MSCALE_X. Any other
     * value throws when written.
     */
    public final int index;
    public final Matrix workMatrix;
    public final float[] values;

    public MatrixValueListener(ScaleImage imageView, int index) {
        this.imageView = imageView;
        this.index = index;
        this.workMatrix = new Matrix();
        this.values = new float[9];
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Matrix matrix = workMatrix;
        ImageView iv = imageView;
        // Starting from the view's live matrix each frame keeps changes that other code has made
        // to the remaining cells.
        matrix.set(iv.getImageMatrix());
        matrix.getValues(values);
        values[index] = (float) animation.getAnimatedValue();
        matrix.setValues(values);
        iv.setImageMatrix(matrix);
    }

}
