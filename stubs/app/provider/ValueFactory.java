// Stand-in for a Dagger provider (library internal).
package app.provider;

public interface ValueFactory {
    Object get();
}
