// Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor: weight and italic of a font entry.
package typeface;

public interface StyleExtractor {
    int g(Object font);

    boolean i(Object font);
}
