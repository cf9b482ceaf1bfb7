/*
 * Runs one of five unrelated background jobs, chosen by kind, with target holding the job's input.
 * Kind 0 sizes and copies the result bitmap of a DessyActivity reached through
 * androidx.activity.e_2 objects and fills its fillPixels3 buffer. Kind 1 lowers its own priority
 * and runs a wrapped Runnable, kind 2 passes a string to zu.zza, kind 3 logs the stored time and
 * elapsed value and queues a work request, and any other kind calls a on a ta.a_2 target.
 */
package app.listeners2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.AI.photoEditor.removeBg.activities.DessyActivity;
import com.google.android.gms.internal.ads.zu;
import com.onesignal.OSFocusHandler$OnLostFocusWorker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class WorkerThread extends Thread {
    public final int kind;
    /**
     * Cast in run according to kind, so a mismatched object fails there with ClassCastException.
     */
    public final Object target;

    public WorkerThread(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                BitmapFactory.Options options = new BitmapFactory.Options();
                androidx.activity.e_2 dispatchRunnable = (androidx.activity.e_2) obj;
                // target's b field is another e_2, whose b field is the activity.
                DessyActivity activity = (DessyActivity) ((androidx.activity.e_2) dispatchRunnable.b).b;
                options.inBitmap = activity.resultBitmap;
                options.inJustDecodeBounds = false;
                // bit and bit1 take outWidth and outHeight here and are overwritten below with the
                // copied bitmap's width and height.
                activity.bit = options.outWidth;
                int i2 = options.outHeight;
                activity.bit1 = i2;
                // sample size so that neither side exceeds newpd
                if (activity.bit > activity.newpd) {
                    // The first guess uses the width when it is too large, else the height;
                    // integer division rounds down, so with bit 2500 and newpd 1000, i starts at
                    // 2, 2500 / 2 is 1250, and the check below raises i to 3.
                    i = activity.bit / activity.newpd;
                } else if (i2 > activity.newpd) {
                    i = activity.bit1 / activity.newpd;
                } else {
                    i = 1;
                }
                if (activity.bit / i > activity.newpd || activity.bit1 / i > activity.newpd) {
                    i++;
                }
                options.inSampleSize = i;
                // runOnUiThread posts code 22 while this thread goes on, so that UI work and the
                // copy below are not ordered against each other.
                activity.runOnUiThread(new androidx.activity.e_2(22, this));
                DessyActivity sized = (DessyActivity) ((androidx.activity.e_2) dispatchRunnable.b).b;
                sized.bit = sized.resultBitmap.getWidth();
                sized.bit1 = sized.resultBitmap.getHeight();
                // copy returns a new mutable ARGB_8888 bitmap, which replaces the field.
                sized.resultBitmap = sized.resultBitmap.copy(Bitmap.Config.ARGB_8888, true);
                DessyActivity filled = (DessyActivity) ((androidx.activity.e_2) dispatchRunnable.b).b;
                // defaultsum is the pixel count, for example 1000 by 750 gives 750000 ints, and
                // getPixels fills them row by row with stride bit.
                filled.defaultsum = filled.bit * filled.bit1;
                filled.fillPixels3 = new int[filled.defaultsum];
                filled.resultBitmap.getPixels(filled.fillPixels3, 0, filled.bit, 0, 0, filled.bit, filled.bit1);
                return;
            case 1:
                // On Android's nice scale a higher number means a lower priority; it is set inside
                // run so it applies to this thread before super.run runs the Runnable passed to
                // the constructor.
                android.os.Process.setThreadPriority(9);
                super.run();
                return;
            case 2:
                new zu(null).zza((String) obj);
                return;
            case 3:
                com.onesignal.r_2 timeController = com.onesignal.a4_2.n();
                Long timeElapsed = timeController.g();
                com.onesignal.k_2 logger = (com.onesignal.k_2) timeController.c;
                StringBuilder sb = new StringBuilder();
                sb.append("Application stopped focus time: ");
                sb.append((Long) timeController.a);
                sb.append(" timeElapsed: ");
                sb.append(timeElapsed);
                logger.d(sb.toString());
                // A null elapsed value skips the report, but the work request below is queued
                // either way.
                if (timeElapsed != null) {
                    Collection values = ((ConcurrentHashMap) ((com.google.android.gms.internal.measurement.v_2) com.onesignal.a4_2.C.a).b).values();
                    com.google.android.gms.internal.consent_sdk.c0_2.g(values, "trackers.values");
                    Iterable<aa.a_2> iterable = (Iterable) values;
                    ArrayList arrayList = new ArrayList();
                    // Items whose d() equals z9.a_2.a are dropped; the c() values of the rest go
                    // to the repository with the elapsed time.
                    for (aa.a_2 influence : iterable) {
                        if (!com.google.android.gms.internal.consent_sdk.c0_2.b(influence.d(), z9.a_2.a)) {
                            arrayList.add(influence);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(kotlin.collections.i_2.J(arrayList));
                    for (Object item : arrayList) {
                        arrayList2.add(((aa.a_2) item).c());
                    }
                    com.onesignal.d0_2 repository = (com.onesignal.d0_2) timeController.b;
                    repository.b(arrayList2).f(timeElapsed, arrayList2);
                }
                com.onesignal.e1_2 focusHandler = ((com.onesignal.e_2) obj).a;
                Context context = com.onesignal.a4_2.b;
                focusHandler.getClass();
                com.google.android.gms.internal.consent_sdk.c0_2.h(context, "context");
                u1.c_2 constraintsBuilder = new u1.c_2();
                constraintsBuilder.a = u1.q_2.CONNECTED;
                u1.d_2 constraints = new u1.d_2(constraintsBuilder);
                u1.z_2 requestBuilder = new u1.r_2(OSFocusHandler$OnLostFocusWorker.class);
                requestBuilder.b.j = constraints;
                // The request is built with u1.q_2.CONNECTED constraints and a 2000 ms argument to
                // b, and the tag string is used both on the request and as the first argument to
                // N.
                u1.z_2 delayedBuilder = requestBuilder.b(2000L, TimeUnit.MILLISECONDS);
                delayedBuilder.c.add("FOCUS_LOST_WORKER_TAG");
                u1.s workRequest = (u1.s) delayedBuilder.a();
                com.onesignal.q3_2.s(context).N("FOCUS_LOST_WORKER_TAG", Collections.singletonList(workRequest));
                return;
            default:
                ((ta.a_2) obj).a();
                return;
        }
    }

    public WorkerThread(String s) {
        this.kind = 2;
        this.target = s;
    }

    /**
     * Kind 1 passes the Runnable to Thread's constructor so super.run executes it; this class only
     * stores factory.
     */
    public WorkerThread(q3.a_2 factory, Runnable runnable) {
        super(runnable);
        this.kind = 1;
        this.target = factory;
    }
}
