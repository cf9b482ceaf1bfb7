// Thin class under an obfuscated RxJava 1 name (Subscriber): hands on to the served RxJava.
package ob;

import rx.subscriptions.Subscriptions;

public abstract class g_2 extends rx.Subscriber<Object> {
    // a.b turns true once this subscriber is unsubscribed.
    public final State a = new State();

    public static final class State {
        public boolean b;
    }

    public g_2() {
        add(Subscriptions.create(() -> a.b = true));
    }

    // With share true, this subscriber uses the parent's subscription list.
    public g_2(g_2 parent, boolean share) {
        super(parent, share);
        add(Subscriptions.create(() -> a.b = true));
    }

    /** onError(error) */
    public final void e(Throwable error) {
        onError(error);
    }
}
