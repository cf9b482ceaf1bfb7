// Stand-in for appcompat's ActionMenuPresenter internals (e_2, Dispatcher, ToolbarActionMode).
package androidx.appcompat.widget;

public class n_2 {
    public j.b0_2 e;
    public j.o_2 c;
    public int y;
    public boolean overflowShowing;

    /** Whether the overflow menu is showing. */
    public boolean m() {
        return overflowShowing;
    }

    /** Shows the overflow menu. */
    public boolean n() {
        overflowShowing = true;
        return true;
    }
}
