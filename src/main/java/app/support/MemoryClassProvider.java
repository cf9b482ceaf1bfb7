/*
 * Returns a new MemoryCache on every get call, after first reading the app's memory class from the
 * ActivityManager it was given.
 */
package app.support;

import android.app.ActivityManager;

import app.pool.InstanceSupplier;

import java.util.concurrent.TimeUnit;

public final class MemoryClassProvider implements InstanceSupplier {
    public final ActivityManager activityManager;

    static {
        TimeUnit.MINUTES.toMillis(5L);
    }

    public MemoryClassProvider(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public Object get() {
        // getMemoryClass reports megabytes, and multiplying by 1048576 gives bytes; for example,
        // 64 becomes 67108864.
        int memoryBytes = Math.min(this.activityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);
        if (memoryBytes >= 33554432 && memoryBytes >= 67108864) {
            int quarter = memoryBytes / 4;
        }
        return new MemoryCache();
    }
}
