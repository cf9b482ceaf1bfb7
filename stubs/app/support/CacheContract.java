// Stand-in for Fresco's memory-cache contract (library internal).
package app.support;

public interface CacheContract {
}
