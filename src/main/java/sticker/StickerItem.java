package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * One item on the sticker layer: its content is drawn through matrix, which places, scales,
 * rotates and flips it on the host view.
 */
public abstract class StickerItem {
    public final Matrix matrix = new Matrix();
    public boolean flippedHorizontally;
    public boolean flippedVertically;
    /** A hidden item (e.g. a text being edited) is kept but not drawn or touched. */
    public boolean visible = true;
    private int opacity = 255;

    public abstract int getWidth();

    public abstract int getHeight();

    protected abstract void drawContent(Canvas canvas, int alpha);

    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas, opacity);
        canvas.restore();
    }

    public void setMatrix(Matrix m) {
        matrix.set(m);
    }

    /** The opacity as the seek bar gives it, 0 to 255. */
    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = Math.max(0, Math.min(255, opacity));
    }

    /** The four corners on the host: left-top, right-top, left-bottom, right-bottom. */
    public float[] getCorners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenter() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
