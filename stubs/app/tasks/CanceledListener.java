// Stand-in for the Play services tasks OnCanceledListener.
package app.tasks;

public interface CanceledListener {
    void onCanceled();
}
