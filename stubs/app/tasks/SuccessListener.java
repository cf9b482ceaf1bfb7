// Stand-in for the Play services tasks OnSuccessListener.
package app.tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
