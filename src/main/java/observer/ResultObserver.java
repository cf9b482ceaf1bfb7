package observer;

import ob.g_2;

/**
 * Subscriber whose completion callback is named onComplete.
 */
public abstract class ResultObserver extends g_2 {

    public ResultObserver() {
        super();
    }

    // With share true, this observer uses the parent's subscription list.
    public ResultObserver(ResultObserver parent, boolean share) {
        super(parent, share);
    }

    public abstract void onComplete();

    @Override
    public final void onCompleted() {
        onComplete();
    }
}
