/*
 * Immutable pairing of a Class with a p_2 factory.
 */
package app.util;

import o3.p_2;

public final class FactoryEntry {
    public final Class type;
    public final p_2 factory;

    public FactoryEntry(Class cls, p_2 factory) {
        this.type = cls;
        this.factory = factory;

    }
}
