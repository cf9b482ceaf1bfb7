/*
 * Immutable record binding an o_2 adapter to a declared type and a raw type.
 */
package app.util;

import o3.o_2;

public final class TypeAdapterBinding {
    public final o_2 adapter;
    public final Class rawType, type;

    public TypeAdapterBinding(Class cls, Class cls2, o_2 adapter) {
        this.type = cls;
        this.rawType = cls2;
        this.adapter = adapter;

    }
}
