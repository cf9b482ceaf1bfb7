package app.adapter;

/**
 * One swatch row: the drawable resource it shows.
 */
public final class DrawableItem {
    public final int resId;

    public DrawableItem(int resId) {
        this.resId = resId;
    }
}
