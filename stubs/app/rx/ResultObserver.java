// Stand-in for an RxJava observer (library internal): keeps the subscriptions it may cancel.
package app.rx;

import rx.Subscription;

public interface ResultObserver {
    void addSubscription(Subscription subscription);
}
