// Stand-in for the TextDirectionAlgorithm of androidx TextDirectionHeuristicsCompat (library internal, obfuscated name): 0 right-to-left, 1 left-to-right, 2 unknown.
package i0;

public interface f_2 {
    int b(CharSequence text, int count);
}
