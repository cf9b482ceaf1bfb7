package views;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One recorded brush stroke: its path and the paint it was drawn with.
 */
public final class PathPaint {
    public final Path path;
    public final Paint paint;

    public PathPaint(Path path, Paint paint) {
        this.path = path;
        this.paint = new Paint(paint); // its own copy: the view goes on changing the live paint
    }
}
