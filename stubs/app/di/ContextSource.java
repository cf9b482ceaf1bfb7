// Stand-in for a Dagger provider of the Context (library internal).
package app.di;

public interface ContextSource {
    Object get();
}
