// Stand-in for Glide's ModelLoaderFactory.
package app.modelload;

public interface LoaderFactory {
    Loader createFor(MultiLoaderFactory factory);
}
