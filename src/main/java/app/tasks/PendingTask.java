/*
 * Runs one deferred action, chosen by type, against target, with argument as its int input. The
 * actions are: cancelling, forwarding a value, a smooth scroll, an audio focus change, a window
 * visibility change, a bottom-margin update, a web view height update, or a signal-collection
 * attempt that resubmits itself. The two-argument constructor always builds the collection attempt
 * (type 3). Unknown type values fall into the height-update branch. Target must have the class
 * each type expects, or the cast throws ClassCastException.
 */
package app.tasks;

import android.content.pm.PackageInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerViewInternals;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.impl.foreground.SystemForegroundService;

import app.textedit.TextFragment;

import com.google.android.gms.internal.ads.g9_2;
import com.google.android.gms.internal.ads.lw;
import com.google.android.gms.internal.ads.pv;
import com.google.android.gms.internal.ads.qv;
import com.google.android.gms.internal.ads.s7_2;
import com.google.android.gms.internal.ads.si1;
import com.google.android.gms.internal.ads.ui1;
import com.google.android.gms.internal.ads.vv;
import com.google.android.gms.internal.ads.zp0;
import com.google.android.material.datepicker.n_2;
import com.onesignal.a4_2;
import com.onesignal.g0_2;
import com.onesignal.z3_2;

import h1.p0_2;

import i6.e0_2;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class PendingTask implements Runnable {
    public final Object target;
    public final int type, argument;

    @Override
    public final void run() {
        switch (type){
            case 2:
                ((e0_2) target).f((Integer) argument);
                break;
            case 0:
                ((SystemForegroundService) target).e.cancel((Integer) argument);
                break;
            case 3:
                final g9_2 collector = (g9_2) target;
                // The attempt number doubles as a delay in seconds: attempt 0 runs at once, while
                // attempt 3 first sleeps 3 s. An interrupt just ends the wait early.
                final int time = (Integer) argument;
                if (time > 0) {
                    try {
                        TimeUnit.SECONDS.sleep(time);
                    } catch (InterruptedException e) {
                    }
                }
                s7_2 signals = null;
                try {
                    // Any failure while reading package info or building the client leaves signals
                    // null, which counts as incomplete below.
                    PackageInfo packageInfo = collector.a.getPackageManager().getPackageInfo(
                            collector.a.getPackageName(), 0);
                    zp0 client = new zp0(collector.a, collector.a.getPackageName(),
                            Integer.toString(packageInfo.versionCode));
                    s7_2 polled = null;
                    try {
                        // Waits at most 5000 ms on the client's queue. On timeout or interrupt,
                        // the static zp0.c() result is used instead.
                        polled = (s7_2) ((LinkedBlockingQueue) client.e).poll(5000, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                    }
                    if (polled == null) {
                        polled = zp0.c();
                    }
                    signals = polled;
                } catch (Throwable th) {
                }
                ((g9_2) target).j = signals;
                // Schedules another attempt (up to the fourth) while the collected signals are incomplete
                if (((Integer) argument) < 4 && (signals == null || !signals.h0() || signals.w0().equals(
                        "0000000000000000000000000000000000000000000000000000000000000000") || !signals.i0() || !signals.u0().A() || signals.u0().x() == -2)) {
                    // Each rescheduled run increments the attempt, so after attempt 0 at most
                    // attempts 1 to 4 follow, sleeping 1+2+3+4 = 10 s in total. Nothing is
                    // submitted unless the target's n flag is set.
                    g9_2 scheduleOnGet = (g9_2) target;
                    int i = (Integer) argument + 1;
                    if (scheduleOnGet.n) {
                        // The new attempt goes to the target's b executor, not the current thread.
                        Future<?> futureSubmit = scheduleOnGet.b.submit(new PendingTask(scheduleOnGet, i));
                        if (i == 0) {
                            scheduleOnGet.k = futureSubmit;
                        }
                    }
                }

                break;
            case 7:
                RecyclerViewInternals recyclerView = ((n_2) target).w0;
                // Does nothing when the view's v flag is set. Without a layout manager, it logs
                // and skips the scroll.
                if (!recyclerView.v) {
                    p0_2 layoutManager = recyclerView.m;
                    if (layoutManager == null) {
                        Log.e("RecyclerView",
                                "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                    } else {
                        layoutManager.u0(recyclerView, (Integer) argument);
                    }
                }
                break;
            case 6:
                int i = (Integer) argument;
                ui1 audioFocus = ((si1) target).b;
                // Codes -3, -2, -1 and 1 match the platform AudioManager focus-change constants:
                // transient loss that may duck, transient loss, loss, and gain. Each one triggers
                // its own sequence of calls on the focus object, and any other code is logged and
                // ignored.
                if (i != -3 && i != -2) {
                    if (i == -1) {
                        audioFocus.b(-1);
                        audioFocus.a();
                        break;
                    } else if (i != 1) {
                        androidx.activity.result.c_2.w("Unknown focus change type: ", i, "AudioFocusManager");
                        break;
                    } else {
                        audioFocus.c(1);
                        audioFocus.b(1);
                        break;
                    }
                } else if (i == -2) {
                    audioFocus.b(0);
                    audioFocus.c(2);
                    break;
                } else {
                    audioFocus.c(3);
                    break;
                }
            case 4:
                qv listener = ((pv) target).p;
                // The visibility change is forwarded only when a listener is attached.
                if (listener != null) {
                    ((vv) listener).onWindowVisibilityChanged((Integer) argument);
                    break;
                }
                break;
            case 1:
                final TextFragment textFragment = (TextFragment) target;
                // Assumes toolsLayout's layout params are ConstraintLayout's. Calling setLayoutParams again
                // is what makes the view lay out with the new margin.
                final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) textFragment.toolsLayout.getLayoutParams();
                params.bottomMargin = (Integer) argument;
                textFragment.toolsLayout.setLayoutParams(params);
                textFragment.toolsLayout.invalidate();
                textFragment.fontScrollLayout.invalidate();
                Log.i("HIHIH", "" + (Integer) argument);
                break;
            case 5:
                final qv secondListener = ((lw) target).f;
                // Same forwarding as case 4, but through lw's f listener.
                if (secondListener != null) {
                    ((vv) secondListener).onWindowVisibilityChanged((Integer) argument);
                }
                break;
            default:
                g0_2 messageView = (g0_2) target;

                // A missing view or missing layout params ends the run with a warning and no
                // change.
                View webView = messageView.q;
                int h = ((Integer) argument).intValue();
                if (webView == null) {
                    a4_2.b(z3_2.WARN,
                            "WebView height update skipped, new height will be used once it is displayed.",
                            null);
                    return;
                }

                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                if (layoutParams == null) {
                    a4_2.b(z3_2.WARN,
                            "WebView height update skipped because of null layoutParams, new height will be used once it is displayed.",
                            null);
                    return;
                }

                layoutParams.height = h;
                int j = h;
                // After the view is resized, the listener, if any, receives the value c computes
                // from the new height and the view's p and n.
                messageView.q.setLayoutParams(layoutParams);
                com.onesignal.n_2 heightListener = messageView.s;
                if (heightListener != null) {
                    heightListener.a(messageView.c(j, messageView.p, messageView.n));
                }
        }
    }

    /**
     * Shorthand for a type 3 collection attempt with the given attempt number.
     */
    public PendingTask(g9_2 collector, int attempt) {
        this.type = 3;
        this.target = collector;
        this.argument = attempt;
    }

    /**
     * General form; the argument order is target, argument, type.
     */
    public PendingTask(Object target, int argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

}
