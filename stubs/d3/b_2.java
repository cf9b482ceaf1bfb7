// Stand-in for Play Core's update component builder (obfuscated name; not served here).
package d3;

import com.google.android.gms.internal.measurement.i6_2;

public final class b_2 {
    public final i6_2 parent;
    // The context module.
    public Object b;

    public b_2(i6_2 parent) {
        this.parent = parent;
    }
}
