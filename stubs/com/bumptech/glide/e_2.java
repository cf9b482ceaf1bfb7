// Stand-in for Fresco's FileUtils (library internal, obfuscated name): makes a cache directory.
package com.bumptech.glide;

import files.DirectoryException;

import java.io.File;

public final class e_2 {
    /** Makes the directory and its parents; a file in its place is deleted first. */
    public static void g(File directory) throws DirectoryException {
        if (directory.exists()) {
            if (directory.isDirectory()) {
                return;
            }
            if (!directory.delete()) {
                throw new DirectoryException(directory.getAbsolutePath());
            }
        }
        if (!directory.mkdirs() && !directory.isDirectory()) {
            throw new DirectoryException(directory.getAbsolutePath());
        }
    }
}
