// Stand-in for Fresco's Supplier (library internal): hands out one value on request.
package supply;

public interface Supplier {
    Object get();
}
