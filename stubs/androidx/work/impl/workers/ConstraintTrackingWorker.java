// Stand-in for WorkManager's ConstraintTrackingWorker fields (e_2 case 10).
package androidx.work.impl.workers;

import android.content.Context;

import java.util.concurrent.Executor;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public static final String k = "ConstraintTrkngWrkr";
    public final Object f;
    public final Object g = new Object();
    public volatile boolean h;
    public final SettableFuture i = new SettableFuture();
    public ListenableWorker j;

    public ConstraintTrackingWorker(Context context, Data inputData, Executor executor, WorkerFactory workerFactory, Object parameters) {
        super(context, inputData, executor, workerFactory);
        this.f = parameters;
    }

    @Override
    public p8.a_2 startWork() {
        getBackgroundExecutor().execute(new androidx.activity.e_2(10, this));
        return i;
    }
}
