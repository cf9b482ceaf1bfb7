package layout;

/**
 * A layout whose dividing lines may run slanted. index numbers it within its picture count.
 */
public final class ShapeCollageItem extends CollageLayout {
    public final int index;

    public ShapeCollageItem(int index, int... steps) {
        super(0, steps);
        this.index = index;
    }
}
