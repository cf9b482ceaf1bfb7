// Thin class under an obfuscated RxAndroid 1 name (LooperScheduler of the main looper): hands on to the served RxAndroid.
package qb;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class d_2 extends Scheduler {
    @Override
    public Worker createWorker() {
        return AndroidSchedulers.mainThread().createWorker();
    }
}
