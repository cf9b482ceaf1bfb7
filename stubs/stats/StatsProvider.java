// Stand-in for Fresco's DiskTrimmableRegistry (library internal): the cache trimmer takes it and keeps nothing of it.
package stats;

public interface StatsProvider {
}
