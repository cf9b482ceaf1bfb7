// Stand-in for WorkManager's ListenableWorker (WorkManager is not served here; only library cases of e_2 use it).
package androidx.work;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Unlike WorkManager, the id is a random UUID per instance rather than the request's, and both
 * executor getters return one executor.
 */
public abstract class ListenableWorker {
    private final Context context;
    private final Data inputData;
    private final UUID id = UUID.randomUUID();
    private final Executor executor;
    private final WorkerFactory workerFactory;

    protected ListenableWorker(Context context, Data inputData, Executor executor, WorkerFactory workerFactory) {
        this.context = context;
        this.inputData = inputData;
        this.executor = executor;
        this.workerFactory = workerFactory;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public Data getInputData() {
        return inputData;
    }

    public UUID getId() {
        return id;
    }

    public Executor getTaskExecutor() {
        return executor;
    }

    public Executor getBackgroundExecutor() {
        return executor;
    }

    public WorkerFactory getWorkerFactory() {
        return workerFactory;
    }

    public abstract p8.a_2 startWork();
}
