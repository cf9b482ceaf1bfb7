// Stand-in for Glide's executor thread factory (obfuscated internal): threads run below UI priority.
package q3;

import java.util.concurrent.ThreadFactory;

import app.listeners2.WorkerThread;

public final class a_2 implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new WorkerThread(this, runnable);
    }
}
