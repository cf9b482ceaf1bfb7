// Stand-in for Fresco's EntryEvictionComparatorSupplier (library internal): the disk cache only stores it.
package cachelog;

public interface EntryEvictor {
}
