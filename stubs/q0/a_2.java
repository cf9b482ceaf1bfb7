// Stand-in for androidx.core's AutoScrollHelper.ClampedScroller (e_2 case 5).
package q0;

public class a_2 {
    public long e;
    public long f;
    public long g = -1L;
    public float h;
    public int i = 500;
    public int d;

    /** Ramp value at time t: rises over 500 ms from start e, then falls over i ms after stop g. */
    public float a(long t) {
        if (t < e) {
            return 0.0f;
        }
        float up = Math.min(1.0f, (t - e) / 500.0f);
        if (g < 0 || t < g) {
            return up;
        }
        return up * (1.0f - Math.min(1.0f, (t - g) / (float) i));
    }
}
