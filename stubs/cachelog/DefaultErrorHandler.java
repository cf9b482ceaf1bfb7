// Stand-in for Fresco's no-op CacheErrorLogger (library internal): the shared default.
package cachelog;

public final class DefaultErrorHandler implements ErrorHandler {
    public static DefaultErrorHandler instance;
}
