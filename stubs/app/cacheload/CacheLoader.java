// Stand-in for a Glide ModelLoader that reads through a model cache.
package app.cacheload;

import app.modelload.Loader;

public class CacheLoader implements Loader {
    public final com.bumptech.glide.c_2 cache;

    public CacheLoader(com.bumptech.glide.c_2 cache) {
        this.cache = cache;
    }
}
