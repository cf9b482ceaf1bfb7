// Stand-in for a Glide loader source: the factory that owns it.
package app.modelload;

public class LoaderSource {
    public final int kind;
    public final Object owner;

    public LoaderSource(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
