// Library internal under an obfuscated name (merged): RxJava 1 OnSubscribe steps (24: scalar flatMap, 21: subscribeOn) handing on to the served RxJava, and a holder (b, c) for other libraries.
package com.google.android.gms.internal.measurement;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Func1;

public final class v_2 implements Observable.OnSubscribe<Object> {
    public final int kind;
    public final Object a;
    public Object b;
    public Object c;

    public v_2(Object a, Object b, int kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void call(Subscriber<? super Object> subscriber) {
        if (kind == 24) {
            // flatMap of the single value "" of a (a scalar observable) through the function b.
            Observable<Object> inner = (Observable<Object>) ((Func1) b).call(((rx.internal.util.i_2) a).t);
            inner.unsafeSubscribe(subscriber);
        } else if (kind == 21) {
            ((Observable<Object>) a).subscribeOn((Scheduler) b).unsafeSubscribe(subscriber);
        }
    }
}
