// Stand-in for a compact map of a library (library internal): hands on to androidx ArrayMap.
package app.collection;

import androidx.collection.ArrayMap;

public final class CompactMap extends ArrayMap {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
