/*
 * Holds a set of callbacks whose backing depends on the constructor used: weak, identity or
 * insertion-ordered.
 */
package app.memory.pool;

import com.google.android.gms.internal.consent_sdk.c0_2;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.WeakHashMap;

import okhttp3.l0_2;

public final class WeakSetRegistry implements PoolComponent {
    public final Set callbacks;

    public WeakSetRegistry() {

        // Weak keys let entries disappear once nothing else references them, and the wrapper
        // synchronizes each call on the set.
        this.callbacks = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
    }

    public synchronized void unregister(l0_2 entry) {
        this.callbacks.remove(entry);
    }

    /**
     * Mode 1 gives an unsynchronized LinkedHashSet; any other value gives an identity set that
     * matches by reference.
     */
    public WeakSetRegistry(int i) {
        if (i != 1) {
            Set set = Collections.newSetFromMap(new IdentityHashMap<>());
            c0_2.g(set, "newIdentityHashSet()");
            this.callbacks = set;
            return;
        }
        this.callbacks = new LinkedHashSet<>();
    }
}
