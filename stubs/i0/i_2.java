// Stand-in for the androidx TextDirectionHeuristicsCompat (library internal, obfuscated name): the first-strong heuristic.
package i0;

public final class i_2 {
    public static final h_2 a = new h_2() {
    };
}
