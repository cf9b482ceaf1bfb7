/*
 * Pool that keeps requested sizes unchanged and records the configured bucket keys in bucketSizes,
 * in ascending order.
 */
package app.memory.pool;

import android.util.SparseIntArray;

public class ParamAwarePool extends BasePool {
    public ParamAwarePool(q4.d_2 registry, PoolParams poolParams, SharedPoolHolder statsTracker) {
        super(registry, poolParams, statsTracker);
        SparseIntArray sizes = poolParams.bucketSizes;
        if (sizes != null) {
            this.bucketSizes = new int[sizes.size()];
            int count = sizes.size();
            for (int i = 0; i < count; i++) {
                bucketSizes[i] = sizes.keyAt(i);
            }
        } else {
            // Null sizes give an empty array rather than an exception, which matches BasePool
            // building no buckets in that case.
            this.bucketSizes = new int[0];
        }
        this.validate();
    }

    @Override
    public final int getBucketedSize(int i) {
        return i;
    }

    public final int[] bucketSizes;
}
