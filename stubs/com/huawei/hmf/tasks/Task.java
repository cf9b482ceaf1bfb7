// Stand-in for Huawei HMF tasks (not served): a result that arrives later, delivered on the main thread.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public synchronized Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        successListeners.add(listener);
        if (complete) deliver();
        return this;
    }

    public synchronized Task<TResult> addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        if (complete) deliver();
        return this;
    }

    /** Completes the task from any thread; the listeners run on the main thread. */
    public synchronized void setResult(TResult value) {
        result = value;
        complete = true;
        deliver();
    }

    public synchronized void setException(Exception e) {
        exception = e;
        complete = true;
        deliver();
    }

    // Each listener is told once, on the main thread, however late it was added.
    private void deliver() {
        final List<OnSuccessListener<TResult>> success = new ArrayList<>(successListeners);
        final List<OnFailureListener> failure = new ArrayList<>(failureListeners);
        successListeners.clear();
        failureListeners.clear();
        final TResult value = result;
        final Exception error = exception;
        main.post(() -> {
            if (error == null) {
                for (OnSuccessListener<TResult> l : success) l.onSuccess(value);
            } else {
                for (OnFailureListener l : failure) l.onFailure(error);
            }
        });
    }
}
