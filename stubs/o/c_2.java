// Stand-in for the shadow maths of androidx CardView (library internal, obfuscated name).
package o;

public final class c_2 {
    // cos(45 degrees): how much of a corner radius a straight inset keeps clear.
    public static final double a = Math.cos(Math.toRadians(45.0d));

    /** Vertical inset: the shadow falls 1.5 times lower, plus the corner allowance when overlap is prevented. */
    public static float a(float padding, float radius, boolean preventCornerOverlap) {
        return (float) (padding * 1.5f + (preventCornerOverlap ? (1.0d - a) * radius : 0.0d));
    }
}
