package grid;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import geometry.MatrixUtils;

/**
 * A picture placed in one collage cell. matrix maps the picture onto the view; it is drawn clipped
 * to the cell.
 */
public final class CollagePiece {
    public Drawable drawable;
    public CollageArea area;
    public final Matrix matrix = new Matrix();
    public final float[] drawablePoints = new float[8];
    public final float[] mappedPoints = new float[8];
    public final RectF mappedBounds = new RectF();
    public final PointF mappedCenter = new PointF();

    public CollagePiece(Drawable drawable, CollageArea area) {
        this.area = area;
        setDrawable(drawable);
    }

    /**
     * New picture, scaled to cover the cell and centred in it.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        drawable.setBounds(0, 0, w, h);
        float[] corners = MatrixUtils.getCorners(new RectF(0, 0, w, h));
        System.arraycopy(corners, 0, drawablePoints, 0, 8);
        fitToArea();
    }

    public void fitToArea() {
        RectF rect = area.getAreaRect();
        float w = drawable.getBounds().width();
        float h = drawable.getBounds().height();
        float scale = Math.max(rect.width() / w, rect.height() / h);
        matrix.setScale(scale, scale);
        matrix.postTranslate(rect.centerX() - w * scale / 2, rect.centerY() - h * scale / 2);
        applyMatrix();
    }

    /**
     * Call after changing matrix: the mapped corners, bounds and centre follow it.
     */
    public void applyMatrix() {
        updateMappedBounds();
    }

    public void updateMappedBounds() {
        matrix.mapPoints(mappedPoints, drawablePoints);
        mappedBounds.set(MatrixUtils.toRect(mappedPoints));
        mappedCenter.set(mappedBounds.centerX(), mappedBounds.centerY());
    }

    public float getMatrixAngle() {
        float[] v = new float[9];
        matrix.getValues(v);
        return (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
    }

    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /**
     * Scales up and moves the picture just enough that no part of the cell is left uncovered.
     */
    public void fillArea() {
        float min = MatrixUtils.getMinScale(this);
        float scale = MatrixUtils.getScale(matrix);
        updateMappedBounds();
        if (scale < min) {
            matrix.postScale(min / scale, min / scale, mappedCenter.x, mappedCenter.y);
        }
        // measured with the rotation undone, so both shapes are upright rectangles
        float angle = getMatrixAngle();
        Matrix unrotate = new Matrix();
        unrotate.setRotate(-angle);
        float[] picture = new float[8];
        matrix.mapPoints(picture, drawablePoints);
        unrotate.mapPoints(picture);
        float[] cell = MatrixUtils.getCorners(area.getAreaRect());
        unrotate.mapPoints(cell);
        RectF p = MatrixUtils.toRect(picture);
        RectF c = MatrixUtils.toRect(cell);
        float[] move = {p.left > c.left ? c.left - p.left : p.right < c.right ? c.right - p.right : 0,
                p.top > c.top ? c.top - p.top : p.bottom < c.bottom ? c.bottom - p.bottom : 0};
        Matrix rotate = new Matrix();
        rotate.setRotate(angle);
        rotate.mapVectors(move);
        matrix.postTranslate(move[0], move[1]);
        applyMatrix();
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(area.getAreaPath());
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }
}
