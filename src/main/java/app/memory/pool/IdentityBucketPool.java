/*
 * Minimal pool that uses sizes unchanged as bucket keys and adds nothing to BasePool beyond the
 * validate call.
 */
package app.memory.pool;

public final class IdentityBucketPool extends BasePool implements PoolComponent {
    public IdentityBucketPool(q4.d_2 registry, PoolParams poolParams, SharedPoolHolder stats) {
        super(registry, poolParams, stats);
        this.validate();
    }

    @Override
    public final int getBucketedSize(int size) {
        return size;
    }
}
