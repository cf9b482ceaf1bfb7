// Stand-in for androidx.core's WindowInsetsCompat.Impl.
package viewcompat;

public class InsetsImpl {
    public boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }
}
