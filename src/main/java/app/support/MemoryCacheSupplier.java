/*
 * Supplies a new MemoryCache on each get call, the non-null result that CompositeAdapter's
 * supplier constructor requires.
 */
package app.support;

import java.util.concurrent.TimeUnit;

public final class MemoryCacheSupplier implements o4.b_2
{
    static {
        TimeUnit.MINUTES.toMillis(5L);
    }

    @Override
    public final Object get() {
        // Capping at Integer.MAX_VALUE keeps the int cast from going negative on large heaps.
        int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        int maxCacheSize = 4194304;
        if (maxMemory < 16777216) {
            maxCacheSize = 1048576;
        } else if (maxMemory < 33554432) {
            maxCacheSize = 2097152;
        }
        return new MemoryCache();
    }
}
