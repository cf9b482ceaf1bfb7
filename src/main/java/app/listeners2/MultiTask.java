/*
 * Runs one of many unrelated deferred jobs, chosen by the type code given at construction. The
 * payload holds the object that job acts on, and run casts it to the type that code requires, so a
 * mismatched pair throws ClassCastException. Several jobs are one-shot guards that start image
 * segmentation only while a flag is still set and a bitmap exists, clearing the flag first. Others
 * report timeouts or failures to callbacks, store or clear saved data, or release resources. Codes
 * without a case, 8 among them, fall to the default branch.
 */
package app.listeners2;

import a7.c5_2;
import a7.e5_2;
import a7.k4_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.AI.photoEditor.removeBg.activities.NeonActivity;
import com.AI.photoEditor.removeBg.activities.OverlayActivity;
import com.AI.photoEditor.removeBg.activities.SilhoutteActivity;
import com.AI.photoEditor.removeBg.activities.SkyActivity;
import com.AI.photoEditor.removeBg.constants.Config;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.internal.ads.wu;
import com.google.android.gms.internal.measurement.r9_2;
import com.google.android.material.bottomsheet.BottomSheetBehaviorInternals;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTask implements Runnable {
    /**
     * Selects the branch in run; 8 and any value below 0 or above 28 reach the default branch.
     */
    public final int type;
    /**
     * Cast in run to the type that the chosen branch expects.
     */
    public final Object payload;

    public MultiTask(int i, Object object) {
        this.type = i;
        this.payload = object;
    }

    // Writes every queued entry, each followed by the separator, to shared preferences.
    private final void persistQueue() {
        // Holding the deque's monitor stops other code that locks the same deque from changing
        // entries mid-write. Every entry is followed by the separator, including the last: entries
        // "a" and "b" with separator "," are stored as "a,b,".
        q9.m_2 queue = (q9.m_2) this.payload;
        synchronized ((ArrayDeque) queue.e) {
            SharedPreferences.Editor editor = ((SharedPreferences) queue.b).edit();
            String key = (String) queue.c;
            StringBuilder builder = new StringBuilder();
            for (String entry : (ArrayDeque<String>) queue.e) {
                builder.append(entry);
                builder.append((String) queue.d);
            }
            // commit() writes synchronously, and its boolean result is dropped, so a failed write
            // goes unreported.
            editor.putString(key, builder.toString()).commit();
        }
    }

    private void runAndNotify() {
        // notify() has to be called while holding f's monitor, which is why a() and notify() sit
        // inside this block; it wakes one thread waiting on f.
        synchronized (((ja.n_2) payload).f) {
            ((ja.n_2) payload).f.a();
            ((ja.n_2) payload).f.notify();
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
            {
                NeonDelayedTask task = (NeonDelayedTask) payload;
                // Config.isFirst is cleared before the work, so a second run of this case, or of
                // the guarded cases 1 and 2, does nothing until the flag is set again; a null
                // segmentedBitmap skips the work and leaves the flag set.
                if (Config.isFirst && NeonActivity.segmentedBitmap != null) {
                    Config.isFirst = false;
                    NeonActivity.runSegmentation(task.activity);
                }
                return;
            }
            case 1:
            {
                OverlayRunnable runnable = (OverlayRunnable) payload;
                // Shares the Config.isFirst guard with cases 0 and 2, so whichever of them runs
                // first while the flag is set does its work.
                if (Config.isFirst && runnable.overlay.sourceBitmap != null) {
                    Config.isFirst = false;
                    OverlayActivity.initBitmaps(runnable.overlay);
                }
                return;
            }
            case 2:
            {
                SilhouetteRunnable runnable = (SilhouetteRunnable) payload;
                if (Config.isFirst && SilhoutteActivity.scaledBitmap != null) {
                    Config.isFirst = false;
                    SilhoutteActivity.segmentImage(runnable.activity);
                }
                return;
            }
            case 3:
            {
                SkyRefreshRunnable runnable = (SkyRefreshRunnable) payload;
                SkyActivity act = runnable.activity;

                // Unlike cases 0 to 2, the guard is the activity's own isActive flag, which is
                // cleared before segmentation starts, so later runs skip until it is set true
                // again.
                if (act.isActive && act.previewBitmap != null) {
                    act.isActive = false;
                    SkyActivity.startSegmentation(act);
                }
                return;
            }
            case 4:
            {
                com.bumptech.glide.p_2 target = (com.bumptech.glide.p_2) payload;
                target.c.g(target);
                return;
            }
            case 5:
            {
                q3.c_2 cleaner = (q3.c_2) payload;
                // This branch never returns. The inner loop hands each item removed from d to b,
                // and an InterruptedException only restores the thread's interrupt flag before the
                // loop starts again, so the thread running it is given over to it.
                while (true) {
                    try {
                        while (true) {
                            cleaner.b((q3.b_2) cleaner.d.remove());
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 6:
            {
                MediaView mediaView = (MediaView) payload;
                // Old child views and the previous component api are dropped, then a fresh media
                // view api is made from the constructor params' context, attached, and only after
                // that initialized with the same params.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext())
                        .createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            }
            case 7:
            {
                app.diskcache.CacheTrimmer loader = (app.diskcache.CacheTrimmer) payload;
                // countDown runs only after trim() returns normally outside the lock. Threads waiting
                // on the latch therefore see its work done.
                synchronized (loader.lock) {
                    app.diskcache.CacheTrimmer.trim(loader);
                }
                loader.readyLatch.countDown();
                return;
            }
            case 9:
            {
                // Cases 9 and 10 differ only in where the listener comes from; a null listener
                // makes the branch a no-op, and a RemoteException from the call is logged, not
                // rethrown.
                zzbh listener = ((z5.t_2) payload).a.a;
                if (listener != null) {
                    try {
                        listener.zze(1);
                    } catch (RemoteException e) {
                        wu.zzk("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 10:
            {
                zzbh listener = ((zzew) payload).a;
                if (listener != null) {
                    try {
                        listener.zze(1);
                    } catch (RemoteException e) {
                        wu.zzk("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 11:
            {
                zzb task = (zzb) payload;
                Thread.currentThread();
                task.zza();
                return;
            }
            case 12:
            {
                // The warning is logged only when b returns true for the TIMEOUT exception.
                if (((e7.i_2) payload).b(new IOException("TIMEOUT"))) {
                    String tag = "Rpc";
                    Log.w(tag, "No response");
                }
                return;
            }
            case 13:
            {
                t6.f_2 store = (t6.f_2) this.payload;
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = store.a.getSharedPreferences("app_set_id_storage", 0);

                // -1 marks a missing timestamp; with no stored time, expiry stays -1 and nothing
                // is cleared.
                long lastUsed = sharedPreferences.getLong("app_set_id_last_used_time", -1L);

                long expiry;
                if (lastUsed != -1L) {
                    // the stored id expires 390 days after it was last used
                    expiry = lastUsed + 33696000000L;
                } else {
                    expiry = -1L;
                }
                // Example: a last use at 1,000,000 ms gives an expiry of 33,697,000,000 ms, and
                // the id and its time are removed only once the clock passes that value.
                if (expiry != -1L && System.currentTimeMillis() > expiry) {
                    Context context = store.a;
                    // Each key is removed in its own commit; a failed commit is only logged, and
                    // the second removal runs whether or not the first succeeded.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                return;
            }
            case 14:
            {
                com.google.android.gms.internal.consent_sdk.j_2 form = (com.google.android.gms.internal.consent_sdk.j_2) payload;
                // The timeout is reported with error code 4 and the message shown.
                com.google.android.gms.internal.consent_sdk.u0_2 error = new com.google.android.gms.internal.consent_sdk.u0_2(4, "Web view timed out.");
                // getAndSet(null) takes the callback and leaves null behind, so a repeated run
                // finds null and does not call it again.
                com.google.android.gms.internal.consent_sdk.i_2 callback = (com.google.android.gms.internal.consent_sdk.i_2) form.i.getAndSet(null);
                if (callback != null) {
                    callback.k(error.a());
                }
                return;
            }
            case 15:
            {
                android.support.v4.media.b_2 assetsLoader = (android.support.v4.media.b_2) payload;
                Application application = (Application) assetsLoader.a;
                JSONObject json = new JSONObject();
                // A JSONException skips the remaining puts, yet whatever the object already holds
                // is still passed on after the try.
                try {
                    json.put("app_name", application.getPackageManager().getApplicationLabel(application.getApplicationInfo()).toString());
                    Drawable applicationIcon = application.getPackageManager().getApplicationIcon(application.getApplicationInfo());
                    String iconData = null;
                    String encodedIcon = null;
                    if (applicationIcon != null) {
                        // The icon is drawn at its intrinsic size onto an ARGB_8888 bitmap,
                        // compressed to PNG, and Base64-encoded with flag 2 (NO_WRAP), so the data
                        // URI has no line breaks.
                        Bitmap iconBitmap = Bitmap.createBitmap(applicationIcon.getIntrinsicWidth(), applicationIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(iconBitmap);
                        applicationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        applicationIcon.draw(canvas);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        encodedIcon = String.valueOf(Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2));
                        iconData = "data:image/png;base64,".concat(encodedIcon);
                    }
                    json.put("app_icon", iconData);
                    json.put("stored_infos_map", ((com.google.android.gms.internal.consent_sdk.f_2) assetsLoader.h).a());
                } catch (JSONException ignored) {
                }
                ((com.google.android.gms.internal.consent_sdk.j_2) assetsLoader.g).g.a("UMP_configureFormWithAppAssets", json.toString());
                return;
            }
            case 16:
            {
                androidx.privacysandbox.ads.adservices.java.internal.a_2 request = (androidx.privacysandbox.ads.adservices.java.internal.a_2) payload;
                androidx.activity.result.d_2 owner = (androidx.activity.result.d_2) request.b;
                com.google.android.gms.internal.consent_sdk.v0_2 params = (com.google.android.gms.internal.consent_sdk.v0_2) request.c;
                Activity activity = (Activity) owner.c;
                l3.j_2 listener = new l3.j_2(owner, params);
                // When this check returns true, the listener is called with null at once and no
                // form is loaded.
                if (((com.google.android.gms.internal.consent_sdk.v0_2) com.google.android.gms.internal.consent_sdk.d_2.a(activity).h.zzb()).a()) {
                    listener.a(null);
                    return;
                }
                com.google.android.gms.internal.consent_sdk.m_2 formLoader = (com.google.android.gms.internal.consent_sdk.m_2) com.google.android.gms.internal.consent_sdk.d_2.a(activity).e.zzb();
                com.google.android.gms.internal.consent_sdk.a0_2.a();
                com.google.android.gms.internal.consent_sdk.k_2 formCallback = new com.google.android.gms.internal.consent_sdk.k_2(activity, listener);
                com.bumptech.glide.c_2 errorCallback = new com.bumptech.glide.c_2(14, listener);
                com.google.android.gms.internal.consent_sdk.a0_2.a();
                com.google.android.gms.internal.consent_sdk.n_2 source = (com.google.android.gms.internal.consent_sdk.n_2) formLoader.c.get();
                // With no form source, errorCallback receives error code 3 and no form is built.
                if (source == null) {
                    errorCallback.k(new com.google.android.gms.internal.consent_sdk.u0_2(3, "No available form can be built.").a());
                    return;
                }
                com.google.android.gms.internal.consent_sdk.k_2 factory = (com.google.android.gms.internal.consent_sdk.k_2) formLoader.a.zzb();
                // The factory receives the source here, before the next statement builds the form
                // from it and loads it with formCallback and errorCallback.
                factory.b = source;
                ((com.google.android.gms.internal.consent_sdk.j_2) ((com.google.android.gms.internal.consent_sdk.r0_2) new androidx.appcompat.widget.h4_2((com.google.android.gms.internal.consent_sdk.d_2) factory.a,
                        source).e).zzb()).a(formCallback, errorCallback);
                return;
            }
            case 17:
            {
                c5_2 task = (c5_2) payload;
                com.google.android.gms.internal.measurement.v_2 tracker = task.c;
                long timestamp = task.a;
                ((e5_2) tracker.c).j();
                a7.w2_2 log = ((a7.p3_2) ((e5_2) tracker.c).a).i;
                a7.p3_2.h(log);
                log.m.b("Application going to the background");
                a7.e3_2 settings = ((a7.p3_2) ((e5_2) tracker.c).a).h;
                a7.p3_2.e(settings);
                settings.q.a(true);
                e5_2 service = (e5_2) tracker.c;
                service.j();
                service.d = true;
                // The session timer is touched only when w() returns false, and it receives task.b
                // as the elapsed value.
                if (!((a7.p3_2) ((e5_2) tracker.c).a).g.w()) {
                    com.google.android.gms.internal.ads.r2_2 sessionTimer = ((e5_2) tracker.c).f;
                    long elapsed = task.b;
                    ((a7.i_2) sessionTimer.c).a();
                    ((e5_2) tracker.c).f.e(elapsed, false, false);
                }
                r9_2.b.a.zza();
                // When this check passes, the backgrounding time is written to the log and the
                // branch returns; otherwise the timestamp, an empty Bundle, "auto" and "_ab" go to
                // events.u.
                if (((a7.p3_2) ((e5_2) tracker.c).a).g.v(null, a7.o2_2.u0)) {
                    a7.w2_2 backgroundLog = ((a7.p3_2) ((e5_2) tracker.c).a).i;
                    a7.p3_2.h(backgroundLog);
                    Long backgroundedAt = timestamp;
                    backgroundLog.l.c(backgroundedAt, "Application backgrounded at: timestamp_millis");
                    return;
                }
                k4_2 events = ((a7.p3_2) ((e5_2) tracker.c).a).p;
                a7.p3_2.f(events);
                events.u(timestamp, new Bundle(), "auto", "_ab");
                return;
            }
            case 18:
            {
                d7.a_2 wakeLock = (d7.a_2) payload;
                synchronized (wakeLock.a) {
                    // All of this runs under the lock on wakeLock.a. The log and d() run only when
                    // b() returns true, and c is set to 1 before e() only if b() still returns
                    // true after d().
                    if (wakeLock.b()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.j).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.d();
                        if (wakeLock.b()) {
                            wakeLock.c = 1;
                            wakeLock.e();
                        }
                    }
                }
                return;
            }
            case 19:
            {
                e7.l_2 cancelTask = (e7.l_2) payload;
                // The callback field is read and called under cancelTask.c's lock, so code using
                // the same lock cannot change it during the call.
                synchronized (cancelTask.c) {
                    e7.c_2 callback = (e7.c_2) cancelTask.d;
                    if (callback != null) {
                        callback.onCanceled();
                    }
                }
                return;
            }
            case 20:
            {
                i6.l_2 settle = (i6.l_2) payload;
                settle.c = false;
                t0.d_2 dragHelper = ((BottomSheetBehaviorInternals) settle.b).M;
                // settle.c is cleared on both paths. If the drag helper is absent or its g()
                // returns false, A(settle.d) is called only while L equals 2; otherwise
                // settle.a(settle.d) runs again.
                if (dragHelper == null || !dragHelper.g()) {
                    BottomSheetBehaviorInternals bottomSheetBehavior = (BottomSheetBehaviorInternals) settle.b;
                    if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.A(settle.d);
                    }
                    return;
                }
                settle.a(settle.d);
                return;
            }
            case 21:
            {
                InputMethodManager inputMethodManager = (InputMethodManager) ((View) payload).getContext()
                        .getSystemService("input_method");
                // getSystemService with "input_method" returns the InputMethodManager; flag 1 is
                // SHOW_IMPLICIT.
                inputMethodManager.showSoftInput((View) payload, 1);
                return;
            }
            case 22:
            {
                com.google.android.play.core.assetpacks.o_2 storage = (com.google.android.play.core.assetpacks.o_2) payload;
                for (File packDir : (ArrayList<File>) storage.e()) {
                    // Directories whose listFiles() returns null are skipped. When the version
                    // read from a directory differs from storage.b.a(), an empty stale.tmp is
                    // created in the subdirectory named after that version, and a failed create is
                    // only logged.
                    if (packDir.listFiles() != null) {
                        com.google.android.play.core.assetpacks.o_2.f(packDir);
                        long version = com.google.android.play.core.assetpacks.o_2.b(packDir, false);
                        if (storage.b.a() != version) {
                            File marker = new File(new File(packDir, String.valueOf(version)), "stale.tmp");
                            try {
                                marker.createNewFile();
                            } catch (IOException e) {
                                com.google.android.play.core.assetpacks.o_2.c.b("Could not write staleness marker.", new Object[0]);
                            }
                        }
                        File[] children = packDir.listFiles();
                        for (File child : children) {
                            com.google.android.play.core.assetpacks.o_2.f(child);
                        }
                    }
                }
                return;
            }
            case 23:
            {
                com.google.android.play.core.assetpacks.m1_2 task = (com.google.android.play.core.assetpacks.m1_2) payload;
                com.google.android.play.core.assetpacks.r1_2 service = (com.google.android.play.core.assetpacks.r1_2) ((k8.j_2) task.b).zza();
                com.google.android.play.core.assetpacks.o_2 storage = task.a;
                HashMap map = new HashMap();
                k8.a_2 logger = com.google.android.play.core.assetpacks.o_2.c;
                HashMap locations = new HashMap();
                try {
                    // Only packs whose path from m() is non-null and that contain an assets
                    // directory are recorded; an IOException, such as one from getCanonicalPath,
                    // ends the whole scan but keeps the entries found so far.
                    for (File packDir : (ArrayList<File>) storage.e()) {
                        String packPath = storage.m(packDir.getName());
                        com.google.android.play.core.assetpacks.r_2 location;
                        if (packPath != null) {
                            File assetsDir = new File(packPath, "assets");
                            if (assetsDir.isDirectory()) {
                                location = new com.google.android.play.core.assetpacks.r_2(packPath, assetsDir.getCanonicalPath());
                            } else {
                                logger.b("Failed to find assets directory: %s", assetsDir);
                                location = null;
                            }
                        } else {
                            location = null;
                        }
                        if (location != null) {
                            locations.put(packDir.getName(), location);
                        }
                    }
                } catch (IOException e) {
                    logger.b("Could not process directory while scanning installed packs: %s", e);
                }
                // map is keyed by the recorded pack names, with values from storage.i, and is then
                // handed to service.a.
                for (String packName : (Set<String>) locations.keySet()) {
                    map.put(packName, storage.i(packName));
                }
                androidx.emoji2.text.t_2 result = service.a(map);
                k8.j_2 executorProvider = (k8.j_2) task.d;
                Executor executor = (Executor) executorProvider.zza();
                // A success handler holding storage and the shared failure handler c5.l_2.i are
                // each registered on result.c with an executor from the same provider, and each
                // registration is followed by result.k().
                u3.i_2 onSuccess = new u3.i_2(17, storage);
                ((e7.n_2) result.c).b(new n8.e_2(executor, onSuccess));
                result.k();
                Executor failureExecutor = (Executor) executorProvider.zza();
                c5.l_2 onFailure = c5.l_2.i;
                ((e7.n_2) result.c).b(new n8.e_2(failureExecutor, onFailure));
                result.k();
                return;
            }
            case 24:
            {
                j9.l_2 pending = (j9.l_2) payload;
                String action = pending.a.getAction();
                // The capacity of 61 is the length of the fixed text around the action, 41 plus 20
                // characters; a null action becomes "null", giving 65.
                StringBuilder sb = new StringBuilder(String.valueOf(action).length() + 61);
                sb.append("Service took too long to process intent: ");
                sb.append(action);
                sb.append(" App may get closed.");
                Log.w("FirebaseInstanceId", sb.toString());
                pending.b.c(null);
                return;
            }
            case 25:
            {
                FirebaseInstanceId firebaseInstanceId = ((FirebaseMessaging) ((androidx.emoji2.text.t_2) payload).e).b;

                FirebaseInstanceId.b(firebaseInstanceId.b);
                j9.i_2 token = firebaseInstanceId.f(k0.e_2.h(firebaseInstanceId.b), "*");
                if (firebaseInstanceId.h(token)) {
                    // The flag check and the g(0L) call run under the lock on firebaseInstanceId,
                    // and only when h(token) returns true.
                    synchronized (firebaseInstanceId) {
                        if (!firebaseInstanceId.g) {
                            firebaseInstanceId.g(0L);
                        }
                    }
                }
                if (token == null) {
                    int ignored = j9.i_2.e;
                }
                return;
            }
            case 26:
                persistQueue();
                return;
            case 27:
                runAndNotify();
                return;
            case 28:
            {
                ja.o_2 texture = (ja.o_2) payload;
                // glDeleteTextures takes an array, so the single id is wrapped; the call needs the
                // GL context that owns the texture to be current on this thread, and afterwards c
                // is reset to -1.
                int[] textureIds = {texture.c};
                GLES20.glDeleteTextures(1, textureIds, 0);

                texture.c = -1;
                return;
            }
            // Reached by 8 and every other unmatched code, which casts payload to ka.c_2 before
            // calling l().
            default:
                ((ka.c_2) payload).l();
                return;
        }
    }

    public MultiTask(t6.f_2 store) {
        // Fixes type to 13, the branch that clears the stored app set id once it has expired.
        this.type = 13;
        this.payload = store;
    }

}
