// Stand-in for WorkManager's SettableFuture: a result set once, with listeners.
package androidx.work.impl.utils.futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class SettableFuture implements p8.a_2 {
    public Object value;
    public Throwable error;
    public boolean done;
    private final List<Object[]> listeners = new ArrayList<>();

    /** Sets the result. */
    public synchronized boolean i(Object result) {
        if (done) {
            return false;
        }
        value = result;
        done = true;
        fire();
        return true;
    }

    /** Sets the failure. */
    public synchronized boolean j(Throwable throwable) {
        if (done) {
            return false;
        }
        error = throwable;
        done = true;
        fire();
        return true;
    }

    @Override
    public synchronized void a(Runnable listener, Executor executor) {
        listeners.add(new Object[]{listener, executor});
        if (done) {
            fire();
        }
    }

    /**
     * Runs listeners while holding the future's lock, since all callers are synchronized;
     * WorkManager's future runs them without that lock.
     */
    private void fire() {
        for (Object[] l : listeners) {
            ((Executor) l[1]).execute((Runnable) l[0]);
        }
        listeners.clear();
    }
}
