// Stand-in for Play Core's Task (obfuscated name; not served here): a result or a failure, handed to the queued listeners.
package androidx.emoji2.text;

public final class t_2 {
    public final int a;
    public final Object b = new Object();
    /** The listener queue (e7.n_2). */
    public final Object c = new e7.n_2();
    /** Payload of the merged class's other role. */
    public Object e;
    public boolean complete;
    public Object result;
    public Exception exception;

    public t_2(int kind) {
        this.a = kind;
    }

    /** Fails the task. */
    public void j(Exception error) {
        synchronized (b) {
            if (complete) {
                return;
            }
            complete = true;
            exception = error;
        }
        ((e7.n_2) c).a(this);
    }

    /** Hands a finished task to listeners added since it finished. */
    public void k() {
        synchronized (b) {
            if (!complete) {
                return;
            }
        }
        ((e7.n_2) c).a(this);
    }
}
