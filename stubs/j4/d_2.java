// Stand-in for Fresco's pool Bucket (library internal, obfuscated name): one size of pooled items and its free list.
package j4;

import java.util.ArrayDeque;

public final class d_2 {
    public static final Object a = new Object();
    public final int itemSize;
    public final int maxLength;
    public int inUseCount;
    public final ArrayDeque freeList = new ArrayDeque();

    public d_2(int itemSize, int maxLength, int inUseCount) {
        this.itemSize = itemSize;
        this.maxLength = maxLength;
        this.inUseCount = inUseCount;
    }
}
