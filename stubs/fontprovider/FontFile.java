// Stand-in for androidx.core's FontsContractCompat.FontInfo.
package fontprovider;

import android.net.Uri;

/**
 * Unlike androidx FontInfo, it has no TTC index or result code.
 */
public class FontFile {
    public final Uri uri;
    public final int weight;
    public final boolean italic;

    public FontFile(Uri uri, int weight, boolean italic) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
    }
}
