// Stand-in for androidx.core's WindowInsetsCompat as CoordinatorLayout's listener reads it.
package viewcompat;

public class InsetsWrapper {
    public final InsetsImpl impl;
    public final int top;

    public InsetsWrapper(InsetsImpl impl, int top) {
        this.impl = impl;
        this.top = top;
    }

    public int getTopInset() {
        return top;
    }
}
