// Stand-in for a library function role (library internal, obfuscated name): maps one value to another.
package k5;

public interface d_2 {
    Object apply(Object value);
}
