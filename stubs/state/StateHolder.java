// Stand-in for Fresco disk-cache internals (library internal): kind 0 collects a cache directory's entries while it is walked, kind 6 pairs a directory with its cache.
package state;

import app.diskcache.CacheEntry;

import java.io.File;
import java.util.ArrayList;

public final class StateHolder implements com.bumptech.glide.d_2.FileVisitor {
    public final int kind;
    public final Object owner;
    public Object value;
    public Object file;

    public StateHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.value = new ArrayList();
    }

    public StateHolder(Object file, Object value, int kind) {
        this.owner = null;
        this.kind = kind;
        this.file = file;
        this.value = value;
    }

    @Override
    public void preVisitDirectory(File directory) {
    }

    /** Each file is one entry, keyed by its name without the extension. */
    @Override
    public void visitFile(File f) {
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        ((ArrayList) value).add(new CacheEntry(dot > 0 ? name.substring(0, dot) : name, f));
    }

    @Override
    public void postVisitDirectory(File directory) {
    }
}
