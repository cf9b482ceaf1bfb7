// Stand-in for a library drawing holder: a point with its scale.
package app.drawing;

public class ScaledPoint {
    public final int size;
    public float x;
    public float y;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float strength;

    public ScaledPoint(int size) {
        this.size = size;
    }
}
