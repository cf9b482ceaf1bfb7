// Stand-in for Glide's MultiModelLoaderFactory, which the loader factories are built from.
package app.modelload;

public class MultiLoaderFactory {
}
