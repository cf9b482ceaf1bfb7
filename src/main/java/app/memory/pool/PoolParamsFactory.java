/*
 * Supplies a shared empty bucket map and default params with no minimum and a heap-derived
 * maximum.
 */
package app.memory.pool;

import android.util.SparseIntArray;

public abstract class PoolParamsFactory {
    public static final SparseIntArray EMPTY_SIZES;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        EMPTY_SIZES = sparseIntArray;
    }

    public static final PoolParams createDefaultParams() {
        int memoryClass = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        // A heap of exactly 16 MiB falls to the half branch, giving 8388608.
        return new PoolParams(0, memoryClass > 16777216 ? (memoryClass / 4) * 3 : memoryClass / 2,
                EMPTY_SIZES);
    }
}
