// Stand-in for androidx.core's ViewCompat (its view property animator map).
package k0;

import java.util.WeakHashMap;

public class t0_2 {
    public static WeakHashMap a = null;
}
