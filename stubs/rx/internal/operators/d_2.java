// Thin class under an obfuscated RxJava 1 name (OnSubscribeLift): hands on to the served RxJava.
package rx.internal.operators;

import rx.Observable;
import rx.Subscriber;

public final class d_2 implements ob.c_2.Source {
    public final OnSubscribeLift<Object, Object> lift;

    public d_2(Observable.OnSubscribe parent, Observable.Operator operator) {
        this.lift = new OnSubscribeLift<Object, Object>(parent, operator);
    }

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        lift.call(subscriber);
    }
}
