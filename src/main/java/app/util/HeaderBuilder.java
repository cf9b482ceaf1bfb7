/*
 * Accumulates header pairs in one flat list, with each name at an even index and its value right
 * after. set replaces every pair with the same name.
 */
package app.util;

import java.util.ArrayList;

import okhttp3.r_2;

public final class HeaderBuilder {
    public final ArrayList namesAndValues;

    /**
     * Argument 1 preallocates room for 20 entries, which is ten pairs.
     */
    public HeaderBuilder(int i) {
        if (i != 1) {
            this.namesAndValues = new ArrayList();
        } else {
            this.namesAndValues = new ArrayList(20);
        }
    }

    public final void add(String str, String str2) {
        ArrayList arrayList = this.namesAndValues;
        arrayList.add(str);
        // Only the value is trimmed; names are stored as given.
        arrayList.add(str2.trim());
    }

    public final void removeAll(String str) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.namesAndValues;
            if (i < arrayList.size()) {
                if (str.equalsIgnoreCase((String) arrayList.get(i))) {
                    arrayList.remove(i);
                    arrayList.remove(i);
                    // Stepping back 2 rechecks the pair that shifted into index i, so
                    // [a,1,A,2,B,3] with removeAll("a") leaves [B,3].
                    i -= 2;
                }
                i += 2;
            } else {
                return;
            }
        }
    }

    public final void set(String str, String str2) {
        r_2.a(str);
        r_2.b(str2, str);
        removeAll(str);
        add(str, str2);
    }
}
