// Stand-in for a Dagger factory (library internal).
package app.inject;

public interface InstanceFactory {
    Object get();
}
