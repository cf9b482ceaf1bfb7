// Stand-in for Fresco's StatFsHelper (library internal): one shared instance.
package storage;

public final class StorageStats {
    public static StorageStats instance;
}
