// Stand-in for Fresco's MemoryCacheParams (library internal): the limits of a memory cache.
package app.support;

public final class MemoryCache {
}
