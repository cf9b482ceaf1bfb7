// Stand-in for Glide's ActiveResources.ResourceWeakReference.
package q3;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class b_2 extends WeakReference<Object> {
    /**
     * Unlike Glide's, this keeps no cacheable flag and no strong resource.
     */
    public final Object key;

    public b_2(Object key, Object resource, ReferenceQueue queue) {
        super(resource, queue);
        this.key = key;
    }
}
