// Stand-in for an RxJava subscribe function (library internal): makes the subscription for an observer.
package app.rx;

public interface SubscribeFunction {
    Object createObservable(Object observer);
}
