/*
 * Holds a work scheduler, a dispatcher callback and a pending map that starts empty, with a log
 * tag built from the class name.
 */
package app.work;

import app.ui.Dispatcher;

import java.util.HashMap;

import logging.LogTags;

public final class DelayedWorkTracker {
    public final Dispatcher callback;
    public final WorkScheduler scheduler;
    public final HashMap pending;
    public static final String TAG = LogTags.tagFor("DelayedWorkTracker");

    public DelayedWorkTracker(WorkScheduler workScheduler, Dispatcher dispatcher) {
        this.scheduler = workScheduler;
        this.callback = dispatcher;
        this.pending = new HashMap();
    }
}
