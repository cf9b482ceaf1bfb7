/*
 * Key made of a name and a data string. Kind 0 renders as name(data), for example cache(abc); any
 * other kind uses Object's default string form.
 */
package app.diskcache;

public class NamedKey {

    public final String name;
    public final int kind;
    public final String data;

    public NamedKey(String name, String value, int kind) {
        this.kind = kind;
        this.name = name;
        this.data = value;
    }

    @Override
    public final String toString() {
        return switch (kind) {
            case 0 -> name + "(" + data + ")";
            default -> super.toString();
        };
    }

}
