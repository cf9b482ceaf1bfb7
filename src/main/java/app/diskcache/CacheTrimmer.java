/*
 * Scans a LazyDiskCache's entries to total their count and byte size, and collects the keys whose
 * timestamps are not far in the future. The totals are kept in a FrameGate that serves as shared,
 * lock-guarded state. trim() skips the scan when totals were recorded and the last completed run
 * was at most 30 minutes ago. With tracking enabled, the constructor submits a MultiTask to the
 * executor and opens a latch of count one; otherwise the latch starts at zero.
 */
package app.diskcache;

import com.google.android.gms.internal.ads.gr1;

import app.listeners2.MultiTask;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import cachelog.ErrorHandler;
import stats.StatsProvider;
import storage.StorageStats;

public final class CacheTrimmer {

    /**
     * An entry modified more than two hours after the scan time counts as future-dated.
     */
    public static final long FUTURE_THRESHOLD_MILLIS;
    public static final long TRIM_INTERVAL_MILLIS;
    public final Object lock = new Object();
    public final EntryProvider entries;
    /**
     * -1 means no scan has completed. It is set only when trim finishes without an IOException.
     */
    public long lastTrimTime;
    public final ErrorHandler errorHandler;
    /**
     * The FrameGate fields are reused here: lastFrameTimestamp holds the last entry count,
     * minIntervalNanos the last total size, and firstFrame whether totals have been recorded.
     */
    public final FrameGate state;
    public final gr1 clock;
    public final boolean trackingEnabled;
    /**
     * Keys from the last recorded scan whose timestamps were not future-dated. The set is filled
     * only when tracking is enabled.
     */
    public final HashSet retainedKeys;
    /**
     * The count is one with tracking and zero without.
     */
    public final CountDownLatch readyLatch;

    static {
        FUTURE_THRESHOLD_MILLIS = TimeUnit.HOURS.toMillis(2L);
        TRIM_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(30L);
    }

    public CacheTrimmer(
            LazyDiskCache entries,
            StatsProvider statsProvider,
            ErrorHandler errorHandler,
            ExecutorService executor,
            boolean trackingEnabled) {
        StorageStats statsAccess = StorageStats.instance;
        // Creates the shared StorageStats instance at most once, under the class lock.
        synchronized (StorageStats.class) {
            if (StorageStats.instance == null) {
                StorageStats.instance = new StorageStats();
            }
        }
        this.entries = entries;
        lastTrimTime = -1L;
        this.errorHandler = errorHandler;
        state = new FrameGate(0);
        clock = gr1.m;
        this.trackingEnabled = trackingEnabled;
        retainedKeys = new HashSet();
        if (trackingEnabled) {
            readyLatch = new CountDownLatch(1);
            executor.execute(
                    new MultiTask(7,
                            this));
        } else {
            readyLatch = new CountDownLatch(0);
        }
    }

    /**
     * Rescans every entry unless throttled. The clock field is only null-checked; wall-clock time
     * comes from System.currentTimeMillis.
     */
    public static void trim(CacheTrimmer trimmer) {
        boolean isTracking = trimmer.trackingEnabled;
        gr1 clock = trimmer.clock;
        clock.getClass();
        long now = System.currentTimeMillis();
        FrameGate state = trimmer.state;
        boolean initialized;
        synchronized (state) {
            initialized = state.firstFrame;
        }
        long maxFutureOffset = -1L;
        // Throttling applies only after totals are recorded. For example, lastTrimTime 1,000,000
        // and now 2,000,000 differ by 1,000,000 ms, which is within the 1,800,000 ms interval, so
        // trim returns early.
        if (initialized) {
            long lastTrim = trimmer.lastTrimTime;
            if (lastTrim != -1L && now - lastTrim <= TRIM_INTERVAL_MILLIS) {
                return;
            }
        }
        clock = trimmer.clock;
        clock.getClass();
        now = System.currentTimeMillis();
        long futureLimit = FUTURE_THRESHOLD_MILLIS + now;
        // An empty retained set is filled in place. A non-empty one stays intact while a fresh set
        // is built, and is replaced only if the totals change. The set is null when tracking is
        // off.
        HashSet<Object> newAlive = trimmer.trackingEnabled && trimmer.retainedKeys.isEmpty()
                ? trimmer.retainedKeys : (trimmer.trackingEnabled ? new HashSet<>() : null);
        try {
            Iterator it = trimmer.entries.getEntries().iterator();
            boolean foundFuture = false;
            long count = 0L;
            long size = 0L;
            while (it.hasNext()) {

                CacheEntry e = (CacheEntry) it.next();
                ++count;
                // The -1 markers mean each entry object reads its file's length and modification
                // time once; later scans reuse the stored values.
                if (e.size < 0L) e.size = e.resource.a.length();
                size += e.size;
                if (e.lastModified < 0L) e.lastModified = e.resource.a.lastModified();
                if (e.lastModified > futureLimit) { // timestamp lies too far in the future
                    foundFuture = true;
                    maxFutureOffset = Math.max(e.lastModified - now, maxFutureOffset);
                } else if (isTracking) {
                    newAlive.getClass();
                    newAlive.add(e.key);
                }
            }
            if (foundFuture) {
                trimmer.errorHandler.getClass();
            }
            FrameGate state2 = trimmer.state;
            long lastCount;
            synchronized (state2) {
                lastCount = state2.lastFrameTimestamp;
            }
            state2 = trimmer.state;
            long lastSize;
            synchronized (state2) {
                lastSize = state2.minIntervalNanos;
            }
            // Nothing is updated when count and size both match the recorded totals. Deleting one
            // file changes the count, so the keys and the totals are rewritten.
            if (lastCount != count || lastSize != size) {
                // The reference check skips copying when the retained set was itself filled in
                // place.
                if (trimmer.trackingEnabled && trimmer.retainedKeys != newAlive) {
                    newAlive.getClass();
                    trimmer.retainedKeys.clear();
                    trimmer.retainedKeys.addAll(newAlive);
                }
                FrameGate state3 = trimmer.state;
                synchronized (state3) {
                    state3.lastFrameTimestamp = count;
                    state3.minIntervalNanos = size;
                    // Marks the totals as recorded, which enables throttling on later calls.
                    state3.firstFrame = true;
                }
            }
        } catch (IOException ex) {
            // lastTrimTime stays unchanged on I/O failure, so the next call rescans without
            // waiting.
            ErrorHandler handler = trimmer.errorHandler;
            ex.getMessage();
            handler.getClass();
            return;
        }
        // Stores the second timestamp, the one taken after the throttle check.
        trimmer.lastTrimTime = now;

    }

}
