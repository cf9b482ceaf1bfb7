package collage;

import android.graphics.PointF;

/**
 * A dividing line of a collage layout, in view pixels. direction 0 runs left to right (it
 * separates a top cell from a bottom one), 1 runs top to bottom.
 */
public final class CollageSource {
    public final PointF start;
    public final PointF end;
    public final int direction;

    public CollageSource(PointF start, PointF end, int direction) {
        this.start = start;
        this.end = end;
        this.direction = direction;
    }
}
