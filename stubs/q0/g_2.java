// Stand-in for androidx.core's AutoScrollHelper internals (e_2 case 5).
package q0;

import android.view.View;
import android.widget.ListView;

public abstract class g_2 {
    public final a_2 a = new a_2();
    public final View c;
    public final ListView q;
    public boolean m;
    public boolean n;
    public boolean o;

    protected g_2(ListView target) {
        this.c = target;
        this.q = target;
    }

    /** Whether the target can still scroll in the current direction. */
    public abstract boolean f();
}
