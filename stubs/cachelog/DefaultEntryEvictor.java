// Stand-in for Fresco's default eviction-order supplier (library internal): the shared default.
package cachelog;

public final class DefaultEntryEvictor implements EntryEvictor {
    public static DefaultEntryEvictor instance;
}
