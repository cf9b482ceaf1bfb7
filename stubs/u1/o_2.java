// Stand-in for WorkManager's ListenableWorker.Result.
package u1;

public abstract class o_2 {
}
