// Stand-in for Fresco's drawee controller builder supplier (obfuscated name; not served here): no drawee views are used.
package retrofit2;

import android.content.Context;

public final class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}
