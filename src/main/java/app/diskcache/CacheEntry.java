/*
 * Pairs a cache key with its file resource. Size and modification time start at -1 until
 * CacheTrimmer first reads them.
 */
package app.diskcache;

import com.facebook.binaryresource.FileBinaryResource;

import java.io.File;

public final class CacheEntry {

    public final String key;
    public long size;
    public long lastModified;
    public final FileBinaryResource resource;

    public CacheEntry(String key, File f) {
        // Fails at once with NullPointerException on a null key.
        key.getClass();
        this.key = key;
        resource = new FileBinaryResource(f);
        size = -1L;
        lastModified = -1L;
    }

}
