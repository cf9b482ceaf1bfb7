// Stand-in for androidx.core's FontResourcesParserCompat.FontFileResourceEntry (b = weight, c = italic).
package fontres;

/**
 * Unlike the androidx entry, it has no variation settings or TTC index.
 */
public class FontFileEntry {
    public final String fileName;
    public final int b;
    public final boolean c;
    public final int resourceId;

    public FontFileEntry(String fileName, int weight, boolean italic, int resourceId) {
        this.fileName = fileName;
        this.b = weight;
        this.c = italic;
        this.resourceId = resourceId;
    }
}
