// Stand-in for an RxJava scheduled subscription (library internal, obfuscated name): an observer on a scheduler, cancelled once.
package rx.internal.operators;

import app.rx.ResultObserver;
import app.schedule.TaskScheduler;

import rx.Subscription;

public final class e_2 implements Subscription {
    public final ResultObserver observer;
    public final TaskScheduler scheduler;
    private volatile boolean unsubscribed;

    public e_2(ResultObserver observer, TaskScheduler scheduler) {
        this.observer = observer;
        this.scheduler = scheduler;
    }

    @Override
    public void unsubscribe() {
        unsubscribed = true;
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }
}
