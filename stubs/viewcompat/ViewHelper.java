// Stand-in for androidx.core's ViewCompat statics.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static WeakHashMap viewCache = null;
}
