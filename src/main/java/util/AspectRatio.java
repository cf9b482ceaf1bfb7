package util;

/**
 * A width:height pair, such as 16:9. getRatio() is width over height.
 */
public class AspectRatio {
    public final int width;
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final float getRatio() {
        return (float) width / (float) height;
    }

    /**
     * The same as getRatio(), as the ratio screen calls it.
     */
    public final float getAspect() {
        return getRatio();
    }
}
