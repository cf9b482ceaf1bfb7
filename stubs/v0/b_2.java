// Stand-in for Fresco's BitmapCounter (library internal, obfuscated name): count and bytes of live bitmaps.
package v0;

public class b_2 {
    public int count;
    public long size;
}
