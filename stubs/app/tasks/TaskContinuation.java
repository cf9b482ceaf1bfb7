// Stand-in for the Play services tasks Continuation: turns a finished task into a result.
package app.tasks;

import java.io.IOException;

public interface TaskContinuation {
    Object getBundleResult(TaskResult task) throws IOException;
}
