// Stand-in for WorkManager's Worker (e_2 case 9).
package androidx.work;

import android.content.Context;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.futures.SettableFuture;

public abstract class Worker extends ListenableWorker {
    /**
     * Made once per worker; WorkManager's Worker makes a new one in each startWork call.
     */
    public final SettableFuture f = new SettableFuture();

    protected Worker(Context context, Data inputData, Executor executor, WorkerFactory workerFactory) {
        super(context, inputData, executor, workerFactory);
    }

    public abstract u1.o_2 doWork();

    @Override
    public p8.a_2 startWork() {
        getBackgroundExecutor().execute(new androidx.activity.e_2(9, this));
        return f;
    }
}
