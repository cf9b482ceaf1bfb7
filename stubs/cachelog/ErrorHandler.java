// Stand-in for Fresco's CacheErrorLogger (library internal): the disk cache only null-checks it.
package cachelog;

public interface ErrorHandler {
}
