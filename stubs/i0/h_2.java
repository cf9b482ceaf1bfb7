// Stand-in for the androidx TextDirectionHeuristicCompat (library internal, obfuscated name).
package i0;

public interface h_2 {
}
