package geometry;

import android.graphics.Matrix;
import android.graphics.RectF;

import grid.CollagePiece;

/**
 * Matrix helpers for collage pieces.
 */
public final class MatrixUtils {
    public static final Matrix tempMatrix = new Matrix();

    private MatrixUtils() {
    }

    public static float getScale(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    /**
     * The smallest scale at which the piece's picture, at its current angle, still covers its
     * whole cell.
     */
    public static float getMinScale(CollagePiece piece) {
        RectF area = piece.area.getAreaRect();
        double angle = Math.toRadians(piece.getMatrixAngle());
        float cos = (float) Math.abs(Math.cos(angle));
        float sin = (float) Math.abs(Math.sin(angle));
        float w = Math.max(1, piece.drawable.getIntrinsicWidth());
        float h = Math.max(1, piece.drawable.getIntrinsicHeight());
        return Math.max((area.width() * cos + area.height() * sin) / w, (area.width() * sin + area.height() * cos) / h);
    }

    /**
     * Corners as x, y pairs: left-top, right-top, right-bottom, left-bottom.
     */
    public static float[] getCorners(RectF rect) {
        return new float[]{rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
    }

    /**
     * The smallest rectangle holding all the points.
     */
    public static RectF toRect(float[] points) {
        RectF rect = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (int i = 0; i + 1 < points.length; i += 2) {
            rect.left = Math.min(rect.left, points[i]);
            rect.top = Math.min(rect.top, points[i + 1]);
            rect.right = Math.max(rect.right, points[i]);
            rect.bottom = Math.max(rect.bottom, points[i + 1]);
        }
        return rect;
    }
}
