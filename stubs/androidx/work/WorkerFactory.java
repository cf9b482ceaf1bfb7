// Stand-in for WorkManager's WorkerFactory.
package androidx.work;

import android.content.Context;

public abstract class WorkerFactory {
    /** Makes the worker named by className, or null. */
    public abstract ListenableWorker a(Context context, String className, Object parameters);
}
