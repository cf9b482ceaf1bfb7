// Stand-in for a Glide registry entry (library internal): a data class and the handler kept for it.
package registry;

import load.TypeHandler;

public final class HandlerEntry {
    public final Class dataClass;
    public final TypeHandler handler;

    public HandlerEntry(Class dataClass, TypeHandler handler) {
        this.dataClass = dataClass;
        this.handler = handler;
    }
}
