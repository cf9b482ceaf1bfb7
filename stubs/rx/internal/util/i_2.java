// Thin class under an obfuscated RxJava 1 name (ScalarSynchronousObservable of ""): hands on to the served RxJava.
package rx.internal.util;

import rx.Observable;
import rx.Scheduler;

public final class i_2 extends ob.c_2 {
    public final Object t = "";

    public i_2() {
        super(subscriber -> Observable.just("").unsafeSubscribe(subscriber));
    }

    /** scalarScheduleOn(scheduler) */
    public ob.c_2 c(Scheduler scheduler) {
        return new ob.c_2(subscriber -> Observable.just(t).subscribeOn(scheduler).unsafeSubscribe(subscriber));
    }
}
