// Stand-in for ActionMenuView's private fields that the merged classes read (t presenter, v and A callbacks).
package androidx.appcompat.widget;

import android.content.Context;

public class ActionMenuViewInternals extends ActionMenuView {
    public n_2 t;
    public menu.MenuCallback v;
    public q_2 A;

    public ActionMenuViewInternals(Context context) {
        super(context);
    }
}
