// Stand-in for appcompat's MenuBuilder internals (what the merged classes and ToolbarActionMode use).
package j;

import android.content.Context;

public class o_2 {
    public final Context a;
    public int l;
    public m_2 e;
    public boolean dispatchStopped;

    public o_2(Context context) {
        this.a = context;
    }

    /** The root menu; a plain menu is its own root. */
    public o_2 k() {
        return this;
    }

    /** Closes the menu: the callback hears the change. */
    public void c(boolean allMenusAreClosing) {
        if (e != null) {
            e.q(this);
        }
    }

    /** Stops dispatching item changes. */
    public void w() {
        dispatchStopped = true;
    }

    /** Starts dispatching item changes again. */
    public void v() {
        dispatchStopped = false;
    }
}
