package app.adapter;

/**
 * One swatch of a colour list.
 */
public final class ColorItem {
    public final int color;

    public ColorItem(int color) {
        this.color = color;
    }
}
