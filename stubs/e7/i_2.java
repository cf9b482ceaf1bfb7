// Stand-in for GMS TaskCompletionSource (MultiTask case 12).
package e7;

public class i_2 {
    public Exception exception;
    public boolean complete;

    /** Fails the task unless it already completed. */
    public synchronized boolean b(Exception e) {
        if (complete) {
            return false;
        }
        exception = e;
        complete = true;
        return true;
    }
}
