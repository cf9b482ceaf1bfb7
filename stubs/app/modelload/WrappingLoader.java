// Stand-in for a Glide ModelLoader that hands its models on to a source.
package app.modelload;

public class WrappingLoader implements Loader {
    public final int kind;
    public final LoaderSource source;

    public WrappingLoader(int kind, LoaderSource source) {
        this.kind = kind;
        this.source = source;
    }
}
