// Stand-in for the Play services Task (library internal): the outcome of a finished task.
package app.tasks;

public interface TaskResult {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
