/*
 * Synchronized registry of type entries, with both lookups locking the instance so they see a
 * consistent list. findConverter picks a handler for a class, and getCompatibleTypes lists the
 * target types a source class can reach.
 */
package app.typemap;

import registry.HandlerEntry;

import java.util.ArrayList;
import java.util.Iterator;

import load.TypeHandler;

public final class TypeMapRegistry {

    public final ArrayList entries;

    public TypeMapRegistry(int key) {

        int key2 = key;
        if (key2 != 1) {
            this.entries = new ArrayList();
        } else {
            this.entries = new ArrayList();
        }
    }

    public final synchronized TypeHandler findConverter(Class cls) {

        int size = this.entries.size();
        // Entries are scanned in list order, so an earlier, broader entry shadows later, more
        // specific ones. No match returns null.
        for (int i = 0; i < size; i++) {
            HandlerEntry entry = (HandlerEntry) this.entries.get(i);
            if (entry.dataClass.isAssignableFrom(cls)) {
                return entry.handler;
            }
        }
        return null;
    }

    public final synchronized ArrayList getCompatibleTypes(Class cls, Class cls2) {

        ArrayList arrayList;
        arrayList = new ArrayList();
        // If cls is already a cls2, the result is just cls2 and no entries are consulted.
        // Otherwise each entry that converts from a supertype of cls to a subtype of cls2 adds its
        // toClass once, in list order.
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            boolean z;
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                TypeMapEntry entry = (TypeMapEntry) it.next();
                if (entry.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.toClass)) {
                    z = true;
                } else {
                    z = false;
                }
                if (z && !arrayList.contains(entry.toClass)) {
                    arrayList.add(entry.toClass);
                }
            }
        }
        return arrayList;
    }
}
