/*
 * Caches the processor count reported by the runtime once, at class initialization.
 */
package app.memory.pool;

public abstract class CpuInfo {
    public static final int NUM_CORES;

    static {

        NUM_CORES = Runtime.getRuntime().availableProcessors();
    }
}
