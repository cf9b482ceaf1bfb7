// Stand-in for Fresco's Supplier (library internal, obfuscated name).
package o4;

public interface b_2 {
    Object get();
}
