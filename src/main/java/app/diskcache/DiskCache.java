/*
 * Represents one versioned cache directory under a root directory and lists its contents as
 * entries. The constructor names the subdirectory from a fixed schema number and the given
 * version. When the root exists but lacks that subdirectory, it passes the root to a helper first,
 * then creates the subdirectory. A creation failure is logged and not thrown. getEntries walks the
 * subdirectory with a StateHolder and returns the collected list as read-only.
 */
package app.diskcache;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cachelog.ErrorHandler;
import files.DirectoryException;
import state.StateHolder;

public final class DiskCache implements EntryProvider {

    /**
     * Part of the subdirectory name, so changing it makes directories created under the old name
     * no longer found.
     */
    private static final int SCHEMA_VERSION = 100;
    public static final int DEFAULT_VALUE;
    public final File rootDirectory;
    public final File cacheDirectory;
    public final ErrorHandler errorHandler;

    static {
        DEFAULT_VALUE = 0;
        TimeUnit.MINUTES.toMillis(30L);
    }


    public DiskCache(File file, int ver, ErrorHandler errorHandler) {
        File rootDirectory = file;
        this.rootDirectory = rootDirectory;
        try {
            File rootExternalDirectory = Environment.getExternalStorageDirectory();
            if (rootExternalDirectory != null) {
                String rootPath = rootExternalDirectory.toString();
                try {
                    String cachePath = rootDirectory.getCanonicalPath();
                    cachePath.contains(rootPath);
                } catch (IOException ex1) {
                    errorHandler.getClass();
                }
            }
        } catch (Exception ex2) {
            errorHandler.getClass();
        }
        // With version 1 the name is v2.ols100.1. The null Locale keeps the digits unlocalized.
        cacheDirectory = new File(
                rootDirectory,
                String.format(
                        null,
                        "%s.ols%d.%d",
                        new Object[]{"v2",
                                SCHEMA_VERSION,
                                ver})
        );
        this.errorHandler = errorHandler;
        File root = this.rootDirectory;
        boolean created = false;
        // A missing root goes straight to creation. An existing root without the versioned
        // subdirectory is first handed to the helper.
        if (!root.exists()) created = true;
        else {
            if (!cacheDirectory.exists()) {
                com.bumptech.glide.d_2.q(root);
                created = true;
            }
        }
        if (created) {
            File cacheDir = cacheDirectory;
            try {
                com.bumptech.glide.e_2.g(cacheDir);
            } catch (DirectoryException ex2) {
                // The failure is logged but not rethrown, so construction still completes even
                // though the directory may not exist.
                Log.e("DiskCache", "Could not create cache directory " + cacheDir.toString(), ex2);
                errorHandler = this.errorHandler;
                errorHandler.getClass();
            }
        }
    }

    @Override
    public final Collection getEntries() {
        // The walk is expected to leave a List in holder.value; the cast below fails otherwise.
        StateHolder holder = new StateHolder(this, 0);
        com.bumptech.glide.d_2.y(cacheDirectory, holder);
        // Callers receive a view that rejects modification.
        return Collections.unmodifiableList((List) holder.value);
    }

}
