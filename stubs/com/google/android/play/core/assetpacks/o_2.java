// Stand-in for Play Asset Delivery's pack storage (MultiTask cases 22, 23).
package com.google.android.play.core.assetpacks;

import java.io.File;
import java.util.ArrayList;

public abstract class o_2 {
    public static k8.a_2 c;
    public final Version b;

    protected o_2(Version b) {
        this.b = b;
    }

    /** The pack directories. */
    public abstract ArrayList e();

    /** The path of the named pack, or null. */
    public abstract String m(String packName);

    /** The named pack's location record. */
    public abstract Object i(String packName);

    /** Keeps only the packs the service reports as installed. */
    public abstract void j(Object installedPacks);

    /** Checks that the path is a directory. */
    public static void f(File dir) {
        if (!dir.isDirectory()) {
            throw new IllegalArgumentException("File is not a directory: " + dir);
        }
    }

    /** The pack's newest version: the largest numeric subdirectory name, or -1. */
    public static long b(File packDir, boolean includeStale) {
        long newest = -1L;
        File[] versions = packDir.listFiles();
        if (versions != null) {
            for (File version : versions) {
                try {
                    newest = Math.max(newest, Long.parseLong(version.getName()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return newest;
    }

    /** The app's version code. */
    public interface Version {
        long a();
    }
}
