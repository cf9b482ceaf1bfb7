// Stand-in for Material's BottomSheetBehavior settle runnable (MultiTask case 20).
package i6;

public abstract class l_2 {
    public boolean c;
    public Object b;
    public int d;

    /** Keeps settling towards state. */
    public abstract void a(int state);
}
