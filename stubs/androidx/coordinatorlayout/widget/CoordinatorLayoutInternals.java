// Stand-in for CoordinatorLayout's private inset fields that TaggedCallback's insets listener sets.
package androidx.coordinatorlayout.widget;

import android.content.Context;

public class CoordinatorLayoutInternals extends CoordinatorLayout {
    public viewcompat.InsetsWrapper n;
    public boolean o;

    public CoordinatorLayoutInternals(Context context) {
        super(context);
    }
}
