// Stand-in for the User Messaging Platform SDK's consent info loader (obfuscated name; not served here).
package v1;

import android.os.AsyncTask;

public final class k_2 {
    // Background executor the consent request runs on.
    public final Object d = AsyncTask.THREAD_POOL_EXECUTOR;
}
