/*
 * Validates a size range and keeps only the bucket map and the fourth argument.
 */
package app.memory.pool;

import android.util.SparseIntArray;

public final class PoolParams {
    public final SparseIntArray bucketSizes;
    public final int maxBucketSize;

    public PoolParams(int minBucketSize, int maxBucketSize, SparseIntArray bucketSizes) {
        this(minBucketSize, maxBucketSize, bucketSizes, -1);
    }

    public PoolParams(int minBucketSize, int maxBucketSize, SparseIntArray bucketSizes, int maxBucketSize2) {
        // Requires 0 <= min <= max: (0, 100) passes and (10, 5) throws IllegalStateException.
        // Neither bound is stored.
        if (minBucketSize >= 0 && maxBucketSize >= minBucketSize) {
        } else {
            throw new IllegalStateException();
        }

        this.bucketSizes = bucketSizes;
        // The field takes the fourth argument, which the three-argument form sets to -1.
        this.maxBucketSize = maxBucketSize2;
    }
}
