package drawing;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One drawn path with the paint it was drawn with.
 */
public final class PathPaint {
    public final Path path;
    public final Paint paint;

    public PathPaint(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
