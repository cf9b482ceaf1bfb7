/*
 * Holds disk cache settings in two stages. The Context constructor fills in defaults and acts as a
 * mutable builder, and the copy constructor validates it and produces the final configuration. The
 * copy requires a context or a directory supplier, and installs a CacheDirSupplier over the
 * application cache directory when none was given. Each missing error handler, evictor or event
 * listener is replaced with a lazily created process-wide instance.
 */
package app.diskcache;

import android.content.Context;

import cachelog.DefaultEntryEvictor;
import cachelog.DefaultErrorHandler;
import cachelog.EntryEvictor;
import cachelog.ErrorHandler;
import crypto.codec.ConverterRegistry;
import crypto.codec.CryptoConverterRegistry;
import supply.Supplier;

public final class DiskCacheConfig {

    public final int version;
    public final String cacheName;
    public Supplier directorySupplier;
    public final long maxSizeBytes;
    public final long lowDiskSizeBytes;
    public final long minSizeBytes;
    public final CryptoConverterRegistry statsTracker;
    public final Context context;
    public ErrorHandler errorHandler;
    public EntryEvictor entryEvictor;
    public ConverterRegistry cacheEventListener;
    public boolean isEnabled;



    public DiskCacheConfig(Context context) {
        version = 1;
        cacheName = "image_cache";
        // 41943040 bytes is 40 MiB; the next two defaults are 10 MiB and 2 MiB.
        maxSizeBytes = 41943040L;
        lowDiskSizeBytes = 10485760L;
        minSizeBytes = 2097152L;
        statsTracker = new CryptoConverterRegistry();
        this.context = context;
    }

    public DiskCacheConfig(DiskCacheConfig builder) {
        // Assigned first because the default CacheDirSupplier created below reads the context from
        // this new object.
        context = builder.context;
        // Fails only when both the supplier and the context are null, for example a builder made
        // with a null context and no supplier.
        boolean isDirectoryConfigurationValid = ((builder.directorySupplier == null && context == null) ? 0 : 1) != 0;
        if (!isDirectoryConfigurationValid) {
            throw new IllegalStateException(
                    "Either a non-null context or a base directory path or supplier must be provided.");
        }
        if (builder.directorySupplier == null) {
            // The default is written back into the builder, so a second build from the same
            // builder reuses a supplier that refers to the first built config.
            builder.directorySupplier = new CacheDirSupplier(0, this);
        }
        version = builder.version;
        String cacheName = builder.cacheName;
        // These getClass calls throw NullPointerException when the name, supplier or stats tracker
        // is missing.
        cacheName.getClass();
        this.cacheName = cacheName;
        Supplier providerCandidate = builder.directorySupplier;
        providerCandidate.getClass();
        directorySupplier = providerCandidate;
        maxSizeBytes = builder.maxSizeBytes;
        lowDiskSizeBytes = builder.lowDiskSizeBytes;
        minSizeBytes = builder.minSizeBytes;
        statsTracker = builder.statsTracker;
        statsTracker.getClass();
        // Missing collaborators fall back to lazily created shared instances
        ErrorHandler errorHandler = builder.errorHandler;
        if (errorHandler == null) {
            // The shared instance is checked and created under the class lock, so concurrent
            // builds receive the same object.
            synchronized (DefaultErrorHandler.class) {
                if (DefaultErrorHandler.instance == null) {
                    DefaultErrorHandler.instance = new DefaultErrorHandler();
                }
                errorHandler = DefaultErrorHandler.instance;
            }
        }
        this.errorHandler = errorHandler;
        EntryEvictor entryEvictor = builder.entryEvictor;
        if (entryEvictor == null) {
            synchronized (DefaultEntryEvictor.class) {
                if (DefaultEntryEvictor.instance == null) {
                    DefaultEntryEvictor.instance = new DefaultEntryEvictor();
                }
                entryEvictor = DefaultEntryEvictor.instance;
            }
        }
        this.entryEvictor = entryEvictor;
        ConverterRegistry cacheEventListener = builder.cacheEventListener;
        if (cacheEventListener == null) {
            synchronized (CryptoConverterRegistry.class) {
                if (CryptoConverterRegistry.instance == null) {
                    CryptoConverterRegistry.instance = new CryptoConverterRegistry();
                }
                cacheEventListener = CryptoConverterRegistry.instance;
            }
        }
        this.cacheEventListener = cacheEventListener;
        // Stays false unless the builder set it, since that is Java's default for boolean fields.
        isEnabled = builder.isEnabled;
    }
}
