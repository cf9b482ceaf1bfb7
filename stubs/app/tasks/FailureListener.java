// Stand-in for the Play services tasks OnFailureListener.
package app.tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
