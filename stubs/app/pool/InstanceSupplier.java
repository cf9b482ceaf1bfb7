// Stand-in for Fresco's Supplier of memory-cache params (library internal): the same role as o4.b_2.
package app.pool;

public interface InstanceSupplier extends o4.b_2 {
}
