// Stand-in for androidx.lifecycle's DefaultLifecycleObserver under an obfuscated name: all its callbacks have empty defaults.
package androidx.lifecycle;

public interface d_2 extends LifecycleObserver {
}
