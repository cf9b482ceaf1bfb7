// Stand-in for Firebase Instance ID's continuation that reads a registration id from a finished task.
package app.callbacks;

import java.io.IOException;

import app.tasks.TaskImpl;

public interface TaskCallback {
    Object awaitRegistrationId(TaskImpl task) throws IOException;
}
