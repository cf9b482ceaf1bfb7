/*
 * Uses the drawable's intrinsic size, at least 1 pixel each way, as the sticker's size, and draws
 * it at that size with the alpha passed in.
 */
package j3;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import sticker.StickerItem;

/**
 * A sticker showing a drawable at its own size.
 */
public class DrawableItem extends StickerItem {
    public final Drawable drawable;

    public DrawableItem(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        // A drawable without an intrinsic size reports -1, so the floor keeps both sizes positive.
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    @Override
    protected void drawContent(Canvas canvas, int alpha) {
        // Bounds and alpha are set again before each draw, so every call draws at the current size
        // and alpha whatever earlier calls left on the drawable.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
    }
}
