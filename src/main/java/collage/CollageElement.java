package collage;

/**
 * A copy of one dividing line, kept in CollageData.
 */
public final class CollageElement {
    public final float startX, startY, endX, endY;
    public final int direction;

    public CollageElement(CollageSource source) {
        startX = source.start.x;
        startY = source.start.y;
        endX = source.end.x;
        endY = source.end.y;
        direction = source.direction;
    }
}
