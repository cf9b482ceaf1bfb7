// Thin class under an obfuscated RxJava 1 name (OperatorObserveOn): hands on to the served RxJava.
package androidx.appcompat.widget;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.internal.operators.OperatorObserveOn;

public final class a_2 implements Observable.Operator<Object, Object> {
    public final OperatorObserveOn<Object> operator;

    public a_2(Scheduler scheduler, int bufferSize) {
        this.operator = new OperatorObserveOn<>(scheduler, false, bufferSize);
    }

    @Override
    public Subscriber<? super Object> call(Subscriber<? super Object> child) {
        return operator.call(child);
    }
}
