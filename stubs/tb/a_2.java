// Thin class under an obfuscated RxJava 1 name (SafeSubscriber): hands on to the served RxJava.
package tb;

import rx.observers.SafeSubscriber;

public final class a_2 extends ob.g_2 {
    public final SafeSubscriber<Object> safe;

    public a_2(ob.g_2 actual) {
        super(actual, true);
        this.safe = new SafeSubscriber<>(actual);
    }

    @Override
    public void onNext(Object item) {
        safe.onNext(item);
    }

    @Override
    public void onError(Throwable error) {
        safe.onError(error);
    }

    @Override
    public void onCompleted() {
        safe.onCompleted();
    }
}
