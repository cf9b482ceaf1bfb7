/*
 * Pool that maps each requested size to itself and copies the configured bucket keys into
 * bucketSizes, in SparseIntArray's ascending order, before validating.
 */
package app.memory.pool;

import android.util.SparseIntArray;

public abstract class FixedBucketPool extends BasePool {
    public FixedBucketPool(q4.c_2 registry, PoolParams poolParams, PoolStatsListener statsTracker) {
        super(registry, poolParams, statsTracker);
        SparseIntArray sparseIntArray = poolParams.bucketSizes;
        // Unlike ParamAwarePool, a null bucketSizes throws NullPointerException here.
        sparseIntArray.getClass();
        int[] keys = new int[sparseIntArray.size()];
        this.bucketSizes = keys;
        for (int i = 0; i < this.bucketSizes.length; i++) {
            this.bucketSizes[i] = sparseIntArray.keyAt(i);
        }
        this.validate();
    }

    @Override
    public final int getBucketedSize(int i) {
        return i;
    }

    public final int[] bucketSizes;
}
