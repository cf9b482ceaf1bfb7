// Stand-in for Glide's FactoryPools.Factory.
package i4;

public interface a_2 {
    Object f();
}
