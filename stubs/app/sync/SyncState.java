// Stand-in for a Firebase sync state (library internal): completed once the sync task ends.
package app.sync;

import java.util.concurrent.CompletableFuture;

public class SyncState {
    public final CompletableFuture completion = new CompletableFuture();
}
