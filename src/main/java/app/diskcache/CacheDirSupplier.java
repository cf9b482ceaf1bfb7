/*
 * Supplier whose behaviour depends on the type code. Code 0 treats the held object as a
 * DiskCacheConfig and returns its application cache directory. Any other code returns the held
 * object unchanged.
 */
package app.diskcache;

import supply.Supplier;

public final class CacheDirSupplier implements Supplier {

    public final Object context;
    public final int functionType;

    public CacheDirSupplier(int type, Object context) {
        functionType = type;
        this.context = context;
    }

    @Override
    public final Object get() {
        return switch (functionType) {
            case 0 -> {
                DiskCacheConfig config = (DiskCacheConfig) context;
                // Throws NullPointerException when the config has no context.
                config.context.getClass();
                yield config.context.getApplicationContext().getCacheDir();
            }
            default -> context;
        };
    }
    
}
