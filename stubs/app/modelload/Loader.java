// Stand-in for Glide's ModelLoader: turns a model into data.
package app.modelload;

public interface Loader {
}
