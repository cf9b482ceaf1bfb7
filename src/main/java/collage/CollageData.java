package collage;

import java.util.ArrayList;

/**
 * Everything needed to build a layout again: type (0 straight lines, 1 slanted lines), size, the
 * split steps in order, the lines and the outer bounds.
 */
public final class CollageData {
    public int type;
    public float width;
    public float height;
    public float ratio;
    public ArrayList<Integer> order;
    public ArrayList<CollageElement> elements;
    public ArrayList<CollageSource> sources;
    public float left, top, right, bottom;
}
