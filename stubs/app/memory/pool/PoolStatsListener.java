// Stand-in for Fresco's PoolStatsTracker (library internal): the pools only null-check it.
package app.memory.pool;

public interface PoolStatsListener {
}
