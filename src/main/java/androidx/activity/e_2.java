/*
 * A single Runnable dispatches on an integer code fixed at construction to one of about thirty
 * small tasks, each casting the stored target to the type that code expects. The tasks cover menu
 * rebuilding, drawable and list state refresh, a self-reposting auto-scroll loop, a
 * modification-log read under a lock, running and delegating background workers, and image-editor
 * steps such as blur variants, refine setup, erase undo/redo and one-shot segmentation starts.
 * Several editor cases share the static Config.isFirst flag, so whichever runs first with its
 * bitmap ready consumes it. Codes 22 to 24 nest instances of this class as targets.
 */
package androidx.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.l2_2;
import androidx.appcompat.widget.z1_2;
import androidx.lifecycle.y_2;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.AI.photoEditor.removeBg.Editor.BlurView;
import com.AI.photoEditor.removeBg.Editor.collage.CollageGridView;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.BackdropActivity;
import com.AI.photoEditor.removeBg.activities.BlurActivity;
import com.AI.photoEditor.removeBg.activities.BodyActivity;
import com.AI.photoEditor.removeBg.activities.DessyActivity;
import com.AI.photoEditor.removeBg.activities.DripActivity;
import com.AI.photoEditor.removeBg.activities.ExposureActivity;
import com.AI.photoEditor.removeBg.activities.MotionActivity;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.utils.StartPointSeekBar;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.gms.internal.consent_sdk.b0_2;
import com.google.android.gms.internal.measurement.o3_2;

import app.ui.ToolbarHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import k0.t0_2;

import app.listeners2.BackdropRefreshRunnable;
import app.listeners2.BlurTask;
import app.listeners2.DripRunnable;
import app.listeners2.EraseLoadRunnable;
import app.listeners2.ExposureRunnable;
import app.listeners2.FilterThread;
import listeners.MotionRunnable;
import listeners.NoHumanToastRunnable;
import app.listeners2.WorkerThread;

import eraser.EraseCanvasView;

/** Runnable whose action is selected by {@link #a} and applied to {@link #b}. */
public final class e_2 implements Runnable {
    /**
     * Selects the task in run(). Codes 0 to 28 match explicit cases, and any other value, negative
     * ones included, falls through to the default motion-setup branch.
     */
    public final int a;
    /**
     * Target of the task. Its runtime type must match what the case for a casts to, otherwise
     * run() fails with ClassCastException.
     */
    public final Object b;

    /**
     * Stores the pair without checking it, so a code that does not match its target only fails
     * when run() executes.
     */
    public e_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    /** Collects the ids of the tables flagged as invalidated in the modification log. */
    public final HashSet a() {
        HashSet hashSet = new HashSet();
        // Casts b to i1.i_2, so this helper fits only targets of that type, as in case 8. Column 0
        // of each matching row is read as an int id.
        Cursor query = ((i1.i_2) this.b).c.g(new o3_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (query.moveToNext()) {
                hashSet.add(query.getInt(0));
            }
        } finally {
            // The finally block closes the cursor even when reading a row throws.
            query.close();
        }
        // f.n() is called only when at least one id was found. An empty result returns an empty
        // set with no further call.
        if (!hashSet.isEmpty()) {
            ((i1.i_2) this.b).f.n();
        }
        return hashSet;
    }

    @Override
    public final void run() {
        // Case 5 reuses i as a flag: it becomes 1 when the scroller's run time has expired. The
        // other cases ignore it.
        int i = 0;
        // Stays null unless case 8 reads the log. A null or empty set ends case 8 before the
        // observer block.
        Set<Integer> set = null;
        switch (this.a) {
            case 0:
                try {
                    // Only an IllegalStateException whose message equals the onSaveInstanceState
                    // text is swallowed. Any other message, including a null one (TextUtils.equals
                    // returns false for it), is rethrown.
                    i_2.t((i_2) this.b);
                    return;
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                }
            case 1:
                Menu menu = ((ToolbarHost) this.b).e0();
                Window.Callback callback = ((ToolbarHost) this.b).windowCallback;
                // When the menu is a j.o_2, w() is called before rebuilding and v() in the finally
                // block, so the two stay paired even if a callback throws.
                j.o_2 menuBuilder = menu instanceof j.o_2 ? (j.o_2) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.w();
                }
                try {
                    menu.clear();
                    // The menu is cleared before the callback fills it. Its contents are kept only
                    // when both onCreatePanelMenu and onPreparePanel return true. Otherwise it is
                    // cleared again and left empty.
                    if (callback.onCreatePanelMenu(0, menu)) {
                        if (!callback.onPreparePanel(0, null, menu)) {
                            menu.clear();
                            return;
                        }
                        return;
                    }
                    menu.clear();
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.v();
                    }
                }
            case 2:
                h.d_2 drawableContainer = (h.d_2) this.b;
                drawableContainer.a(true);
                // invalidateSelf() after a(true) asks the drawable to be drawn again.
                drawableContainer.invalidateSelf();
                return;
            case 3:
                z1_2 listView = (z1_2) this.b;
                // Field l is set to null before drawableStateChanged(), so the recomputed state no
                // longer sees the old value.
                listView.l = null;
                listView.drawableStateChanged();
                return;
            case 4:
                androidx.appcompat.widget.ActionMenuViewInternals actionMenuView = ((androidx.appcompat.widget.ToolbarInternals) this.b).a;
                // Each level is null-checked, so with no menu view or no presenter the task does
                // nothing.
                if (actionMenuView != null) {
                    androidx.appcompat.widget.n_2 actionMenuPresenter = actionMenuView.t;
                    if (actionMenuPresenter != null) {
                        actionMenuPresenter.n();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                q0.g_2 autoScrollHelper = (q0.g_2) this.b;
                // The loop runs only while o is set. Returning without reposting is what ends it.
                if (autoScrollHelper.o) {
                    // When m is set, the scroller's timing is reset: e and f become now, g becomes
                    // -1 and h becomes 0.5. This restarts the delta computation from the current
                    // frame.
                    if (autoScrollHelper.m) {
                        autoScrollHelper.m = false;
                        q0.a_2 clampedScroller = autoScrollHelper.a;
                        clampedScroller.getClass();
                        clampedScroller.e = AnimationUtils.currentAnimationTimeMillis();
                        clampedScroller.g = -1L;
                        clampedScroller.f = clampedScroller.e;
                        clampedScroller.h = 0.5f;
                    }
                    q0.a_2 clampedScroller2 = autoScrollHelper.a;
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    // The scroller counts as finished only once g is positive and now is past g +
                    // i. For example, g = 1000 and i = 500 give finished at now = 1600 but not at
                    // 1400. After a reset, g = -1 never counts as finished.
                    if (clampedScroller2.g > 0 && currentAnimationTimeMillis > clampedScroller2.g + clampedScroller2.i) {
                        i = 1;
                    }
                    // Scrolling stops when the scroller has finished or f() returns false.
                    // Clearing o makes any later run exit at the first check.
                    if (i != 0 || !autoScrollHelper.f()) {
                        autoScrollHelper.o = false;
                        return;
                    }
                    if (autoScrollHelper.n) {
                        autoScrollHelper.n = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Action 3 is MotionEvent.ACTION_CANCEL. One cancel event goes to the
                        // view, then the event is recycled, and n is cleared so it is sent only
                        // once.
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        autoScrollHelper.c.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    q0.a_2 clampedScroller3 = autoScrollHelper.a;
                    // f is zero only if the scroller was never started, so the delta cannot be
                    // computed and the code throws.
                    if (clampedScroller3.f == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float interpolate = clampedScroller3.a(currentAnimationTimeMillis2);
                    long elapsed = currentAnimationTimeMillis2 - clampedScroller3.f;
                    clampedScroller3.f = currentAnimationTimeMillis2;
                    // The delta is elapsed × (4t − 4t²) × d, where t is the interpolated value.
                    // The middle factor is 0 at t = 0 and t = 1 and peaks at 1 when t = 0.5. For
                    // example, 16 ms elapsed, t = 0.5 and d = 2 give 32, and the int cast
                    // truncates toward zero.
                    autoScrollHelper.q.scrollListBy((int) (((float) elapsed) * ((4.0f * interpolate) + ((-4.0f) * interpolate * interpolate)) * clampedScroller3.d));
                    View view = autoScrollHelper.c;
                    WeakHashMap tags = t0_2.a;
                    // Reposts this same instance for the next animation frame, which keeps the
                    // loop going until o is cleared.
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 6:
                ((t0.d_2) this.b).p(0);
                return;
            case 7:
                Object obj;
                // Under the lock on field a, the pending value f is taken and replaced with the
                // sentinel k_3. e(obj) is then called outside the lock, so a value set after the
                // swap waits for a later run.
                synchronized (((y_2) this.b).a) {
                    obj = ((y_2) this.b).f;
                    ((y_2) this.b).f = y_2.k_3;
                }
                ((y_2) this.b).e(obj);
                return;
            case 8:
                // The read lock covers the checks and the log read. The finally block releases it
                // even on the early return inside the try.
                Lock lock = ((i1.i_2) this.b).c.h.readLock();
                try {
                    lock.lock();
                    // Continues only when a() is true, d atomically flips from true to false (so
                    // one run consumes each set flag), and the database is not inside a
                    // transaction.
                    if (!((i1.i_2) this.b).a() || !((i1.i_2) this.b).d.compareAndSet(true, false)
                            || ((n1.b_2) ((i1.i_2) this.b).c.c.E()).a.inTransaction()) {
                        return;
                    }
                    // When c.f is set, the read happens between writableDatabase.a() and c(), with
                    // n() after a successful read. c() runs in finally even if the read throws.
                    if (((i1.i_2) this.b).c.f) {
                        n1.b_2 writableDatabase = (n1.b_2) ((i1.i_2) this.b).c.c.E();
                        writableDatabase.a();
                        try {
                            set = a();
                            writableDatabase.n();
                        } finally {
                            writableDatabase.c();
                        }
                    } else {
                        set = a();
                    }
                } catch (IllegalStateException | SQLiteException e2) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e2);
                } finally {
                    lock.unlock();
                }
                if (set == null || set.isEmpty()) {
                    return;
                }
                // The observer map is read while holding the lock on h.
                synchronized (((i1.i_2) this.b).h) {
                    l.e_2 observerIterator = (l.e_2) ((i1.i_2) this.b).h.iterator();
                    if (observerIterator.hasNext()) {
                        ((i1.h_2) ((Map.Entry) observerIterator.next()).getValue()).getClass();
                        throw null;
                    }
                }
                return;
            case 9:
                Worker worker = (Worker) this.b;
                try {
                    // doWork() runs synchronously on the calling thread. Its result goes to f.i,
                    // and any Throwable raised in the try goes to f.j.
                    u1.o_2 doWork = worker.doWork();
                    worker.f.i(doWork);
                    return;
                } catch (Throwable th2) {
                    worker.f.j(th2);
                    return;
                }
            case 10:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.b;
                // The delegate worker's class name comes from the input data. A null or empty name
                // completes with a failure result without creating anything.
                String string = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(string)) {
                    u1.p_2.e().d(ConstraintTrackingWorker.k, "No worker to delegate to.");
                    u1.l_2 failureResult = new u1.l_2();
                    constraintTrackingWorker.i.i(failureResult);
                    return;
                }
                // The worker factory builds the delegate from that name. A null delegate also ends
                // in failure.
                constraintTrackingWorker.j = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), string, constraintTrackingWorker.f);
                if (constraintTrackingWorker.j == null) {
                    u1.p_2.e().c(ConstraintTrackingWorker.k, "No worker to delegate to.");
                    u1.l_2 failureResult2 = new u1.l_2();
                    constraintTrackingWorker.i.i(failureResult2);
                    return;
                }
                // Looks up this worker's own spec by id. A missing spec ends in failure before any
                // constraint tracking starts.
                d2.j_2 workSpecById = v1.j_2.O(constraintTrackingWorker.getApplicationContext()).h.n().i(constraintTrackingWorker.getId().toString());
                if (workSpecById == null) {
                    u1.l_2 failureResult3 = new u1.l_2();
                    constraintTrackingWorker.i.i(failureResult3);
                    return;
                }
                z1.c_2 workConstraintsTracker = new z1.c_2(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                workConstraintsTracker.b(Collections.singletonList(workSpecById));
                // Unmet constraints complete with a retry result instead of a failure, so the
                // delegate is not started.
                if (!workConstraintsTracker.a(constraintTrackingWorker.getId().toString())) {
                    u1.p_2.e().c(ConstraintTrackingWorker.k, String.format("Constraints not met for delegate %s. Requesting retry.", string));
                    u1.m_2 retryResult = new u1.m_2();
                    constraintTrackingWorker.i.i(retryResult);
                    return;
                }
                u1.p_2.e().c(ConstraintTrackingWorker.k, String.format("Constraints met for delegate %s", string));
                try {
                    p8.a_2 startWork = constraintTrackingWorker.j.startWork();
                    // The delegate's result future gets a listener, which runs on the background
                    // executor.
                    startWork.a(new androidx.appcompat.widget.j_2(constraintTrackingWorker, 10, startWork), constraintTrackingWorker.getBackgroundExecutor());
                    return;
                } catch (Throwable th3) {
                    u1.p_2 logger = u1.p_2.e();
                    String str = ConstraintTrackingWorker.k;
                    logger.c(str, String.format("Delegated worker %s threw exception in startWork.", string), th3);
                    Object obj2 = constraintTrackingWorker.g;
                    // If startWork throws, flag h is read under the lock on g. A set flag
                    // completes with retry, otherwise with failure.
                    synchronized (obj2) {
                        if (constraintTrackingWorker.h) {
                            u1.p_2.e().c(str, "Constraints were unmet, Retrying.");
                            u1.m_2 retryResult2 = new u1.m_2();
                            constraintTrackingWorker.i.i(retryResult2);
                        } else {
                            u1.l_2 failureResult4 = new u1.l_2();
                            constraintTrackingWorker.i.i(failureResult4);
                        }
                        return;
                    }
                }
            case 11:
                ((Bitmap) ((j.g_2) this.b).c).recycle();
                return;
            case 12:
                ((Bitmap) ((j.g_2) this.b).c).recycle();
                return;
            case 13:
                // The refine controller is held in field c of the j_2 target.
                tools.RefineController refineController = (tools.RefineController) ((androidx.appcompat.widget.j_2) this.b).c;
                BodyActivity bodyActivity = refineController.activity;
                bodyActivity.refining = false;
                refineController.compareView = (ImageView) bodyActivity.findViewById(R.id.ivCompare);
                refineController.closeView = (ImageView) refineController.activity.findViewById(R.id.iClosed);
                refineController.saveView = (ImageView) refineController.activity.findViewById(R.id.iSaved);
                refineController.valueSeekBar = (StartPointSeekBar) refineController.activity.findViewById(R.id.sbValue);
                refineController.twoIconLayout = (LinearLayout) refineController.activity.findViewById(R.id.iTwoIcon);
                refineController.configLayout = (RelativeLayout) refineController.activity.findViewById(R.id.iConfig);
                // Flag value 1 is Paint.ANTI_ALIAS_FLAG and color -1 is opaque white. Both paints
                // use a 3-pixel stroke.
                refineController.strokePaint = new Paint();
                refineController.strokePaint.setStrokeWidth(3.0f);
                refineController.strokePaint.setStyle(Paint.Style.STROKE);
                refineController.strokePaint.setFlags(1);
                refineController.strokePaint.setColor(-1);
                refineController.dashPaint = new Paint();
                refineController.dashPaint.setStrokeWidth(3.0f);
                refineController.dashPaint.setStyle(Paint.Style.STROKE);
                refineController.dashPaint.setFlags(1);
                refineController.dashPaint.setColor(-1);
                // Dashes are 15 pixels drawn and 10 pixels skipped, starting at phase 0.
                refineController.dashPaint.setPathEffect(new DashPathEffect(new float[]{15.0f, 10.0f}, 0.0f));
                // The canvas draws into this mutable ARGB_8888 copy, so sourceBitmap itself is not
                // changed by refining.
                refineController.refinedBitmap = refineController.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                refineController.emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                refineController.emptyBitmap.recycle();
                refineController.canvas = new Canvas(refineController.refinedBitmap);
                ((TextView) refineController.activity.findViewById(R.id.iTitles)).setText(refineController.activity.getResources().getString(R.string.refine));
                refineController.scaleView.setOnTouchInterface(refineController);
                refineController.activity.compareButton.setOnClickListener(refineController);
                refineController.activity.closeButton.setOnClickListener(refineController);
                refineController.closeView.setOnClickListener(refineController);
                refineController.saveView.setOnClickListener(refineController);
                // Touches on the activity's touch area are routed to the controller through an
                // l2_2 listener with code 6.
                refineController.activity.touchArea.setOnTouchListener(new l2_2(6, refineController));
                // The seek bar starts at 50, and changes go to the controller through an ll0
                // listener with code 11.
                refineController.valueSeekBar.setProgress(50.0d);
                refineController.valueSeekBar.setOnSeekBarChangeListener(new ll0(11, refineController));
                // The refine controls are shown while the bottom bar and home menu are hidden.
                refineController.twoIconLayout.setVisibility(View.VISIBLE);
                refineController.configLayout.setVisibility(View.VISIBLE);
                refineController.scaleView.setImageBitmap(refineController.refinedBitmap);
                refineController.activity.bottomBar.setVisibility(View.GONE);
                refineController.activity.findViewById(R.id.menuHome).setVisibility(View.GONE);
                refineController.activity.findViewById(R.id.iConfig).setVisibility(View.VISIBLE);
                // Records that the refine screen was opened.
                refineController.activity.trackEvent("Refine - open");
                return;
            case 14:
                ((Bitmap) ((j.g_2) this.b).c).recycle();
                return;
            case 15:
                CollageGridView collageGridView = (CollageGridView) this.b;
                // The pending state is set to 5 and a redraw requested only once the grid has been
                // laid out. Before that, the run does nothing and is not retried.
                if (collageGridView.isLaidOut) {
                    collageGridView.pendingState = 5;
                    collageGridView.invalidate();
                    return;
                }
                return;
            case 16:
                // One-shot start: the first run that sees Config.isFirst set and firstBackground
                // ready clears the static flag and starts segmentation. If the background is still
                // null, the flag stays set so a later run can start. Once cleared, it also blocks
                // the other editor cases that test it.
                if (Config.isFirst && ((BackdropRefreshRunnable) this.b).activity.firstBackground != null) {
                    Config.isFirst = false;
                    BackdropActivity.runSegmentation(((BackdropRefreshRunnable) this.b).activity);
                    return;
                }
                return;
            case 17:
                BlurTask blurTask = (BlurTask) this.b;
                blurTask.activity.getClass();
                // touchMode is reset to 0 and sourceBitmap is rebuilt from originalBitmap at the
                // seek bar's progress. Because each run starts from originalBitmap, repeated runs
                // do not stack effects. The matrix and shader are refreshed so the view shows the
                // new bitmap.
                BlurActivity.blurView.touchMode = 0;
                Bitmap bitmap = BlurActivity.originalBitmap;
                BlurActivity.blurView.sourceBitmap = imaging.AssetUtils.blurBitmap(bitmap, BlurActivity.blurSeekBar.getProgress(), blurTask.activity.getApplication());
                BlurActivity.blurView.refreshMatrixValues();
                BlurActivity.blurView.updateShader();
                BlurActivity.blurView.getClass();
                return;
            case 18:
                ((BlurTask) this.b).activity.getClass();
                BlurActivity.blurView.touchMode = 0;
                Bitmap bitmap2 = BlurActivity.originalBitmap;
                int progress = BlurActivity.blurSeekBar.getProgress();
                // Same flow as case 17, but it processes originalBitmap with AssetUtils.apply
                // using mode 6 and the progress.
                BlurActivity.blurView.sourceBitmap = imaging.AssetUtils.apply(bitmap2, 6, progress);
                BlurActivity.blurView.refreshMatrixValues();
                BlurActivity.blurView.updateShader();
                BlurActivity.blurView.getClass();
                return;
            case 19:
                ((BlurTask) this.b).activity.getClass();
                BlurView blurView = BlurActivity.blurView;
                blurView.touchMode = 0;
                Bitmap bitmap3 = BlurActivity.originalBitmap;
                Integer valueOf = Integer.valueOf(BlurActivity.blurSeekBar.getProgress());
                Integer num = 0;
                // Same flow again, with AssetUtils.apply given 18, the progress and two zero
                // arguments.
                blurView.sourceBitmap = imaging.AssetUtils.apply(bitmap3, 18, valueOf, num, num);
                BlurActivity.blurView.refreshMatrixValues();
                BlurActivity.blurView.updateShader();
                BlurActivity.blurView.getClass();
                return;
            case 20:
                ((NoHumanToastRunnable) this.b).activity.showNoHumanToast();
                return;
            case 21:
                FilterThread filterThread = (FilterThread) this.b;
                // Shows the bitmap that the filter thread holds in its target view.
                filterThread.view.setImageBitmap(filterThread.bitmap);
                return;
            case 22:
                ((DessyActivity) ((e_2) ((e_2) ((WorkerThread) this.b).target).b).b).previewView.setImageBitmap(((DessyActivity) ((e_2) ((e_2) ((WorkerThread) this.b).target).b).b).resultBitmap);
                return;
            case 23:
                DessyActivity dessyActivity = (DessyActivity) ((e_2) this.b).b;
                // Proceeds only in compare mode with a source bitmap, and clears compareMode so it
                // happens once. resultBitmap is derived from sourceBitmap with 1024 and 1024 as
                // arguments, then a WorkerThread is started with this instance as its target.
                if (dessyActivity.compareMode && dessyActivity.sourceBitmap != null) {
                    dessyActivity.compareMode = false;
                    dessyActivity.resultBitmap = b0_2.g(dessyActivity.sourceBitmap, 1024, 1024);
                    new WorkerThread(0, this).start();
                    return;
                }
                return;
            case 24:
                ((DessyActivity) this.b).previewView.post(new e_2(23, this));
                return;
            case 25:
                // Same one-shot Config.isFirst guard, here waiting for DripActivity.displayBitmap.
                if (Config.isFirst && DripActivity.displayBitmap != null) {
                    Config.isFirst = false;
                    DripActivity.startSegmentation(((DripRunnable) this.b).activity);
                    return;
                }
                return;
            case 26:
                EraseCanvasView eraseCanvasView = ((EraseLoadRunnable) this.b).activity.editor;
                eraseCanvasView.loading = false;
                // The log line starts with whether currentIndex is already at the last history
                // entry.
                StringBuilder append = new StringBuilder().append(eraseCanvasView.currentIndex + 1 >= eraseCanvasView.history.size()).append(" Curindx ");
                int currentIndex = eraseCanvasView.currentIndex;
                ArrayList history = eraseCanvasView.history;
                Log.i("testings", append.append(currentIndex).append(" ").append(history.size()).toString());
                // Redo advances only while another history entry exists. For example, with index 1
                // and size 3 it moves to 2. At index 2, 3 < 3 fails and nothing changes.
                if (eraseCanvasView.currentIndex + 1 < eraseCanvasView.history.size()) {
                    eraseCanvasView.setImageBitmap(eraseCanvasView.baseBitmap);
                    eraseCanvasView.currentIndex++;
                    eraseCanvasView.redraw();
                    eraseCanvasView.history.size();
                }
                return;
            case 27:
                EraseCanvasView eraseCanvasView2 = ((EraseLoadRunnable) this.b).activity.editor;
                eraseCanvasView2.loading = false;
                // Undo resets the image to baseBitmap before checking the index, so the reset
                // happens even when no step is undone.
                eraseCanvasView2.setImageBitmap(eraseCanvasView2.baseBitmap);
                int currentIndex2 = eraseCanvasView2.currentIndex;
                ArrayList arrayList = eraseCanvasView2.history;
                Log.i("testings", "Performing UNDO Curindx " + currentIndex2 + "  " + arrayList.size());
                // The index can drop to -1. For example, 0 becomes -1 and redraws, while at -1 no
                // further decrement happens.
                if (eraseCanvasView2.currentIndex >= 0) {
                    eraseCanvasView2.currentIndex = eraseCanvasView2.currentIndex - 1;
                    eraseCanvasView2.redraw();
                    Log.i("testings", " Curindx " + eraseCanvasView2.currentIndex + "  " + arrayList.size());
                    return;
                }
                return;
            case 28:
                // Same one-shot Config.isFirst guard, here waiting for sourceBitmap.
                if (Config.isFirst && ((ExposureRunnable) this.b).activity.sourceBitmap != null) {
                    Config.isFirst = false;
                    ExposureActivity.segmentImage(((ExposureRunnable) this.b).activity);
                    return;
                }
                return;
            default:
                // Same one-shot Config.isFirst guard for MotionActivity.sourceBitmap. Any code
                // outside 0 to 28 lands here and must carry a MotionRunnable target.
                if (Config.isFirst && MotionActivity.sourceBitmap != null) {
                    Config.isFirst = false;
                    MotionActivity.setupSourceView(((MotionRunnable) this.b).activity);
                    return;
                }
                return;
        }
    }
}
