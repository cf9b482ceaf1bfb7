/*
 * Copies a hash set's elements into an array list presized to the set's size. Each element is cast
 * to NonNullList and nulls are skipped, so the list can be shorter than the set. Order follows the
 * set's iteration order.
 */
package app.collections;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class NonNullList {

    public final ArrayList items;

    public NonNullList(HashSet hashSet) {

        this.items = new ArrayList(hashSet.size());
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            NonNullList nonNullList = (NonNullList) it.next();
            if (nonNullList != null) {
                this.items.add(nonNullList);
            }
        }
    }
}
