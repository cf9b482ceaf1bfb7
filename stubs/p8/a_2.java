// Stand-in for Guava's ListenableFuture as WorkManager types it.
package p8;

import java.util.concurrent.Executor;

public interface a_2 {
    void a(Runnable listener, Executor executor);
}
