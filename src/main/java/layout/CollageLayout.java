package layout;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import collage.CollageData;
import collage.CollageItem;
import collage.CollageSource;
import grid.CollageArea;
import grid.GridCollageItem;

/**
 * A collage layout: its outer bounds are cut into cells by a list of split steps. order holds
 * four numbers per step: the cell to split, the direction (0 a line from left to right, 1 from top
 * to bottom), and where the line starts and ends along the cell's sides, in thousandths. The cell
 * keeps the top or left part and the other part is added as a new cell at the end.
 */
public abstract class CollageLayout implements CollageItem {
    /**
     * 0 for slanted layouts, 1 for straight ones.
     */
    public int type;
    public float width;
    public float height;
    public float ratio;
    public ArrayList<Integer> order = new ArrayList<>();
    public ArrayList<CollageSource> sources = new ArrayList<>();
    public RectF bounds = new RectF();
    public final ArrayList<CollageArea> areas = new ArrayList<>();
    public float padding;
    public float radian;

    protected CollageLayout(int type, int... steps) {
        this.type = type;
        for (int step : steps) {
            order.add(step);
        }
    }

    public int getSlotCount() {
        return order.size() / 4 + 1;
    }

    public CollageArea getArea(int index) {
        return areas.get(index);
    }

    /**
     * Cuts the cells again for new outer bounds.
     */
    public void setOuterBounds(RectF outer) {
        bounds.set(outer);
        width = outer.width();
        height = outer.height();
        ratio = height == 0 ? 0 : width / height;
        areas.clear();
        sources.clear();
        areas.add(new CollageArea(new PointF(outer.left, outer.top), new PointF(outer.right, outer.top),
                new PointF(outer.right, outer.bottom), new PointF(outer.left, outer.bottom)));
        for (int i = 0; i + 3 < order.size(); i += 4) {
            CollageArea a = areas.get(order.get(i));
            float s = order.get(i + 2) / 1000f;
            float e = order.get(i + 3) / 1000f;
            CollageArea second;
            PointF p1, p2;
            if (order.get(i + 1) == 1) {
                p1 = lerp(a.lt, a.rt, s);
                p2 = lerp(a.lb, a.rb, e);
                second = new CollageArea(p1, a.rt, a.rb, p2);
                a.set(a.lt, p1, p2, a.lb);
            } else {
                p1 = lerp(a.lt, a.lb, s);
                p2 = lerp(a.rt, a.rb, e);
                second = new CollageArea(p1, p2, a.rb, a.lb);
                a.set(a.lt, a.rt, p2, p1);
            }
            areas.add(second);
            sources.add(new CollageSource(p1, p2, order.get(i + 1)));
        }
        setPadding(padding);
        setRadian(radian);
    }

    private static PointF lerp(PointF a, PointF b, float t) {
        return new PointF(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t);
    }

    public void setPadding(float padding) {
        this.padding = padding;
        for (CollageArea area : areas) {
            area.setPadding(padding);
        }
    }

    public void setRadian(float radian) {
        this.radian = radian;
        for (CollageArea area : areas) {
            area.setRadian(radian);
        }
    }

    /**
     * Drops the cells and lines; the steps stay, so setOuterBounds builds them again.
     */
    public void reset() {
        areas.clear();
        sources.clear();
    }

    /**
     * A fresh layout from saved data (type 0 straight, 1 slanted), laid out in the saved bounds.
     */
    public static CollageLayout parse(CollageData data) {
        int[] steps = new int[data.order.size()];
        for (int i = 0; i < steps.length; i++) {
            steps[i] = data.order.get(i);
        }
        CollageLayout layout = data.type == 0 ? new GridCollageItem(0, steps) : new ShapeCollageItem(0, steps);
        if (data.right > data.left && data.bottom > data.top) {
            layout.setOuterBounds(new RectF(data.left, data.top, data.right, data.bottom));
        }
        return layout;
    }
}
