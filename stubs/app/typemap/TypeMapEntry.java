// Stand-in for a Glide transcoder registry entry (library internal): from one class to another.
package app.typemap;

public final class TypeMapEntry {
    public final Class fromClass;
    public final Class toClass;

    public TypeMapEntry(Class fromClass, Class toClass) {
        this.fromClass = fromClass;
        this.toClass = toClass;
    }
}
