// Stand-in for the rounded background of androidx CardView (library internal, obfuscated name): a round rect of radius a inside an inset e.
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class b_2 extends Drawable {
    public float a;
    public float e;
    public boolean f;
    public boolean g;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public b_2(int color, float radius) {
        paint.setColor(color);
        a = radius;
    }

    /** Recomputes the drawn box from the bounds (or the given ones). */
    public void c(Rect bounds) {
        Rect r = bounds != null ? bounds : getBounds();
        float inset = f ? e : 0.0f;
        box.set(r.left + inset, r.top + inset, r.right - inset, r.bottom - inset);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        c(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(box, a, a, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
