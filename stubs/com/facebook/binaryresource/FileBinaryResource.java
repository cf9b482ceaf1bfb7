// Stand-in for Fresco's FileBinaryResource (library internal): a cached entry's file.
package com.facebook.binaryresource;

import java.io.File;

public final class FileBinaryResource {
    public final File a;

    public FileBinaryResource(File file) {
        file.getClass();
        this.a = file;
    }
}
