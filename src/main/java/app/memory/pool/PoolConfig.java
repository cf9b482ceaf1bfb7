/*
 * Holds heap-derived pool limits that are computed once at class load.
 */
package app.memory.pool;

public abstract class PoolConfig {
    public static final int defaultBucketLimit;
    public static volatile v0.b_2 sharedInstance;
    public static final int maxSizeHardCap;

    static {
        int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        // Heaps over 16 MiB get three quarters and smaller heaps get half, so a 256 MiB heap
        // yields 201326592.
        maxSizeHardCap = maxMemory > 16777216L ? maxMemory / 4 * 3 : maxMemory / 2;
        defaultBucketLimit = 384;
    }
}
