// Stand-in for the Play services task implementation: its lock and completion state.
package app.tasks;

public class TaskImpl {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;
}
