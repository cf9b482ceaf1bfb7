// Stand-in for Glide's ActiveResources reference queue (MultiTask case 5).
package q3;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

public class c_2 {
    public final ReferenceQueue d = new ReferenceQueue();
    public final Map<Object, b_2> active = new HashMap<>();

    /** Drops the cleared reference from the active set. */
    public synchronized void b(b_2 ref) {
        active.remove(ref.key);
    }
}
