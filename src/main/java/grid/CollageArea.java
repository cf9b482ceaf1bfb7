package grid;

import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * One cell of a collage layout: a four-cornered shape (left-top, right-top, right-bottom,
 * left-bottom) in view pixels. Padding moves every edge inwards and radian rounds the corners.
 */
public final class CollageArea {
    public final PointF lt, rt, rb, lb;
    public float padding;
    public float radian;
    private final PointF[] inner = {new PointF(), new PointF(), new PointF(), new PointF()};
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public CollageArea(PointF lt, PointF rt, PointF rb, PointF lb) {
        this.lt = new PointF(lt.x, lt.y);
        this.rt = new PointF(rt.x, rt.y);
        this.rb = new PointF(rb.x, rb.y);
        this.lb = new PointF(lb.x, lb.y);
        update();
    }

    public void set(PointF lt, PointF rt, PointF rb, PointF lb) {
        this.lt.set(lt);
        this.rt.set(rt);
        this.rb.set(rb);
        this.lb.set(lb);
        update();
    }

    public void setPadding(float padding) {
        this.padding = padding;
        update();
    }

    public void setRadian(float radian) {
        this.radian = radian;
        update();
    }

    // Each edge is moved inwards by padding; the new corners are where the moved edges meet.
    private void update() {
        PointF[] c = {lt, rt, rb, lb};
        for (int i = 0; i < 4; i++) {
            PointF a0 = c[(i + 3) % 4], a1 = c[i], b1 = c[(i + 1) % 4];
            float[] e1 = offsetEdge(a0, a1), e2 = offsetEdge(a1, b1);
            intersect(e1, e2, inner[i]);
        }
        path.reset();
        path.moveTo(inner[0].x, inner[0].y);
        for (int i = 1; i < 4; i++) {
            path.lineTo(inner[i].x, inner[i].y);
        }
        path.close();
        path.computeBounds(rect, true);
        float r = Math.min(radian, Math.min(rect.width(), rect.height()) / 2);
        if (r > 0) {
            Paint p = new Paint();
            p.setPathEffect(new CornerPathEffect(r));
            Path rounded = new Path();
            p.getFillPath(path, rounded);
            path.set(rounded);
        }
    }

    // {x, y, dx, dy} of the edge from a to b moved by padding towards the inside (the corners run
    // clockwise on screen, so the inside is on the right of each edge).
    private float[] offsetEdge(PointF a, PointF b) {
        float dx = b.x - a.x, dy = b.y - a.y;
        float len = (float) Math.hypot(dx, dy);
        if (len == 0) {
            return new float[]{a.x, a.y, 0, 0};
        }
        return new float[]{a.x - dy / len * padding, a.y + dx / len * padding, dx, dy};
    }

    private static void intersect(float[] l1, float[] l2, PointF out) {
        float cross = l1[2] * l2[3] - l1[3] * l2[2];
        if (Math.abs(cross) < 1e-6f) {
            out.set(l2[0], l2[1]);
            return;
        }
        float t = ((l2[0] - l1[0]) * l2[3] - (l2[1] - l1[1]) * l2[2]) / cross;
        out.set(l1[0] + t * l1[2], l1[1] + t * l1[3]);
    }

    public Path getAreaPath() {
        return path;
    }

    /**
     * Bounds of the cell after padding.
     */
    public RectF getAreaRect() {
        return rect;
    }

    public float centerX() {
        return rect.centerX();
    }

    public float centerY() {
        return rect.centerY();
    }

    public boolean contains(float x, float y) {
        for (int i = 0; i < 4; i++) {
            PointF a = inner[i], b = inner[(i + 1) % 4];
            if ((b.x - a.x) * (y - a.y) - (b.y - a.y) * (x - a.x) < 0) {
                return false;
            }
        }
        return true;
    }
}
