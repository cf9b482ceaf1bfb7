// Stand-in for the OnCompleteListener of Play services (library internal).
package app.tasks;

public interface CompletionListener {
    void onTaskResult(TaskResult task);
}
