// Stand-in for Toolbar's private fields that the merged classes read (menu view, menu hosts, callbacks).
package androidx.appcompat.widget;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public class ToolbarInternals extends Toolbar {
    public ActionMenuViewInternals a;
    public final MenuHosts g0 = new MenuHosts();
    public j.m_2 o0;
    public a4_2 i0;

    public ToolbarInternals(Context context) {
        super(context);
    }

    /** The menu providers added to the toolbar. */
    public static class MenuHosts {
        public final CopyOnWriteArrayList c = new CopyOnWriteArrayList();
    }
}
