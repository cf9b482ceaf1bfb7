// Stand-in for GMS OnCanceledListener.
package e7;

public interface c_2 {
    void onCanceled();
}
