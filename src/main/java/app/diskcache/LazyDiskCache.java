/*
 * Delays creating the DiskCache until entries are first requested, and rebuilds it if its
 * directory disappears. getEntries checks the cached StateHolder under the object lock. If there
 * is no cache or its directory is gone, it hands any old directory to a helper and calls
 * ensureCreated, which creates root/cacheFileName and publishes a new DiskCache for it. Listing
 * then runs outside the lock on the captured provider.
 */
package app.diskcache;

import java.io.File;
import java.util.Collection;

import cachelog.ErrorHandler;
import files.DirectoryException;
import state.StateHolder;
import supply.Supplier;

public final class LazyDiskCache implements EntryProvider {

    public final int version;
    /**
     * Volatile so readers see the holder last published by ensureCreated. file holds the root
     * directory and value holds the DiskCache.
     */
    public volatile StateHolder cachedState;
    public final ErrorHandler errorHandler;
    public final Supplier directoryProvider;
    public final String cacheFileName;

    public LazyDiskCache(int version, Supplier provider, String cacheFileName,
                         ErrorHandler errorHandler) {
        this.version = version;
        this.errorHandler = errorHandler;
        directoryProvider = provider;
        this.cacheFileName = cacheFileName;
        // Starts with no cache, so the first getEntries builds one.
        cachedState = new StateHolder(null, null, 6);
    }

    @Override
    public final Collection getEntries() throws DirectoryException {
        LazyDiskCache cache = this;
        EntryProvider provider;
        synchronized (this) {
            StateHolder state = cache.cachedState;
            boolean needsRebuild = true;
            if (state.value != null) {
                if (state.file != null && ((File) state.file).exists()) needsRebuild = false;
            }
            if (needsRebuild) {
                if (cache.cachedState.value != null && cache.cachedState.file != null) {
                    com.bumptech.glide.d_2.q((File) cache.cachedState.file);
                }
                cache.ensureCreated();
            }
            provider = (EntryProvider) cache.cachedState.value;
            provider.getClass();
        }
        // Runs after the lock is released, so listing the directory doesn't hold this object's
        // monitor.
        return provider.getEntries();
    }

    /**
     * Called from getEntries while the object's lock is held.
     */
    public final void ensureCreated() throws DirectoryException {
        File root = new File((File) directoryProvider.get(),
                cacheFileName);
        try {
            com.bumptech.glide.e_2.g(root);
        } catch (DirectoryException ex) {
            errorHandler.getClass();
            // Rethrown before cachedState is replaced, so the previous state stays and getEntries
            // fails.
            throw ex;
        }
        root.getAbsolutePath();
        DiskCache newCache = new DiskCache(root, version, errorHandler);
        cachedState = new StateHolder(root, newCache, 6);
    }

}
