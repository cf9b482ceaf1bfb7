// Stand-in for Fresco's native loader holder (obfuscated name; not served here): there is no native code to load.
package g5;

import com.google.android.gms.internal.ads.cl1;

public final class a_2 {
    public static Object a;

    public static synchronized void l(cl1 delegate) {
        if (a == null) {
            a = delegate;
        }
    }
}
