package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.touch.TouchListener;

/**
 * A handle drawn at one corner of the selected sticker (gravity 0 left-top, 1 right-top,
 * 2 left-bottom, 3 right-bottom); touching it runs iconEvent.
 */
public class IconItem {
    public final Drawable drawable;
    public final int gravity;
    public final String name;
    public TouchListener iconEvent;
    public float x;
    public float y;

    public IconItem(Drawable drawable, int gravity, String name) {
        this.drawable = drawable;
        this.gravity = gravity;
        this.name = name;
    }

    public void draw(Canvas canvas, float radius) {
        drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        drawable.draw(canvas);
    }

    public boolean contains(float px, float py, float radius) {
        return (px - x) * (px - x) + (py - y) * (py - y) <= radius * radius;
    }
}
