// Stand-in for androidx.customview's ViewDragHelper internals (e_2 case 6, MultiTask case 20).
package t0;

public class d_2 {
    public int state;

    /** Continues settling; true while a settle is still running. */
    public boolean g() {
        return state == 2;
    }

    /** Sets the drag state. */
    public void p(int newState) {
        state = newState;
    }
}
