/*
 * Builds the parameter sets for four pool tiers (small, medium, large and flex), sizing them from
 * the core count and the maximum heap. Three of the tiers share the one SharedPoolHolder singleton
 * as their stats tracker.
 */
package app.memory.pool;

import android.util.SparseIntArray;

public final class PoolFactoryConfig {
    public final SharedPoolHolder flexPoolStats;
    public final PoolParams mediumPoolParams;
    public final int maxSizeTotal;
    public final SharedPoolHolder largePoolStats;
    public final PoolParams largePoolParams;
    public final PoolParams flexPoolParams;
    public final SharedPoolHolder smallPoolStats;
    public final String bucketName;

    public final PoolParams smallPoolParams;
    public final q4.d_2 memoryRegistry;

    public  PoolFactoryConfig(q4.d_2 registry) {
        e5.a_2.d();
        this.smallPoolParams = PoolParamsFactory.createDefaultParams();
        this.smallPoolStats = SharedPoolHolder.getInstance();

        {
            int cores = CpuInfo.NUM_CORES;
            // The medium tier has six buckets, doubling from 128 KiB to 4 MiB, and each is given
            // the core count as its value. With 8 cores the maximum is 33554432.
            int defaultMaximumPoolSize = 4194304 * cores;
            SparseIntArray sp = new SparseIntArray();
            for (int i = 131072; i <= 4194304; i *= 2) {
                sp.put(i, cores);
            }
            this.mediumPoolParams = new PoolParams(4194304, defaultMaximumPoolSize, sp, cores);
        }

        q4.d_2 memoryTrimmableRegistry;
        // Creates the process-wide q4.d_2 lazily under its class lock, so concurrent constructors
        // share one instance.
        synchronized (q4.d_2.class) {
            if (q4.d_2.a == null) {
                q4.d_2.a = new q4.d_2();
            }
            memoryTrimmableRegistry = q4.d_2.a;
        }
        this.memoryRegistry = memoryTrimmableRegistry;

        {
            SparseIntArray bucketSizes = new SparseIntArray();
            bucketSizes.put(1024, 5);
            bucketSizes.put(2048, 5);
            bucketSizes.put(4096, 5);
            bucketSizes.put(8192, 5);
            bucketSizes.put(16384, 5);
            bucketSizes.put(32768, 5);
            bucketSizes.put(65536, 5);
            bucketSizes.put(131072, 5);
            bucketSizes.put(262144, 2);
            bucketSizes.put(524288, 2);
            bucketSizes.put(1048576, 2);

            int memClass = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
            // The large tier's first value is 3, 6 or 12 MiB for heaps under 16 MiB, under 32 MiB,
            // or larger. Its second value is half or three quarters of the heap. A 512 MiB heap
            // gives 12582912 and 402653184. On heaps below 6 MiB the second value falls under the
            // first, which PoolParams rejects.
            int maxPoolSize = memClass < 16777216 ? 3145728 : memClass < 33554432 ? 6291456 : 12582912;
            int memClass1 = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
            int maxPoolSize1 = memClass1 < 16777216 ? memClass1 / 2 : (memClass1 / 4) * 3;
            this.largePoolParams = new PoolParams(maxPoolSize, maxPoolSize1, bucketSizes, -1);
            this.largePoolStats = SharedPoolHolder.getInstance();
        }
        {
              SparseIntArray bucketSizes = new SparseIntArray();
            bucketSizes.put(16384, 5);

            // The flex tier has a single 16 KiB bucket, and 81920 equals five such buffers.
            this.flexPoolParams = new PoolParams(81920, 1048576, bucketSizes, -1);
            this.flexPoolStats = SharedPoolHolder.getInstance();
        }

        this.bucketName = "legacy";
        this.maxSizeTotal = 4194304;
        e5.a_2.d();
    }
}
