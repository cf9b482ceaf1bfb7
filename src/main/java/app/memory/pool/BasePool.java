/*
 * Base for size-bucketed pools. The constructor null-checks its three collaborators and then
 * builds one j4.d_2 bucket for each key of poolParams.bucketSizes, asking the subclass's
 * getBucketedSize for each key. The buckets map is filled while holding the instance lock.
 * Subclasses finish their own setup and then call validate.
 */
package app.memory.pool;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.Collections;
import java.util.IdentityHashMap;

public abstract class BasePool {
    public final SparseArray buckets;
    public final PoolStatsListener poolStatsTracker;
    public final PoolParams poolParams;
    public final q4.c_2 registry;

    public BasePool(q4.c_2 registry, PoolParams poolParams, PoolStatsListener poolStatsTracker) {
        // getClass() on a null argument throws NullPointerException, so each collaborator must be
        // non-null.
        registry.getClass();
        this.registry = registry;
        poolParams.getClass();
        this.poolParams = poolParams;
        poolStatsTracker.getClass();
        this.poolStatsTracker = poolStatsTracker;
        this.buckets = new SparseArray();

        // This map is always empty here, so every bucket gets 0 as its third constructor argument.
        SparseIntArray initialCounts = new SparseIntArray(0);
        synchronized (this) {
            this.buckets.clear();
            SparseIntArray configuredSizes = poolParams.bucketSizes;
            // With null sizes, no buckets are created.
            if (configuredSizes != null) {
                for (int i = 0; i < configuredSizes.size(); i++) {
                    int keyAt = configuredSizes.keyAt(i);
                    int valueAt = configuredSizes.valueAt(i);
                    int initialCount = initialCounts.get(keyAt, 0);
                    SparseArray sparseArray = this.buckets;
                    Object obj = j4.d_2.a;
                    // getBucketedSize is virtual and runs before the subclass constructor body, so
                    // an override must not read subclass fields. The overrides shown just return
                    // their argument.
                    int bucketedSize = getBucketedSize(keyAt);
                    this.poolParams.getClass();
                    sparseArray.put(keyAt,
                            new j4.d_2(bucketedSize, valueAt, initialCount));
                }
            }
        }
        Collections.newSetFromMap(new IdentityHashMap<>());
    }

    public final void validate() {
        registry.getClass();
        poolStatsTracker.getClass();
    }

    public abstract int getBucketedSize(int i);
}
