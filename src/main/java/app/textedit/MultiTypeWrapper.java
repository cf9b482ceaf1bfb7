/*
 * Packs many unrelated callback and factory roles into one object: the int kind chosen at
 * construction decides what target holds, and each method casts target to the one type it needs,
 * so callers may only use the methods that match the kind. Some constructors build their own
 * target (a deque by default, a sparse array, a hash map, a loader source, a count-down latch, a
 * scaled point, a big-endian byte window), while others take it from the caller. The latch built
 * for kind 21 links the task listeners to the default branch of startSessionIfForeground, which
 * blocks until success, failure or cancellation counts it down. The analytics methods form one
 * session flow: startSessionIfForeground and handleSessionEvent check for expiry and call
 * beginSession, which stamps and logs a new session. The DSO manifest reader and writer share one
 * binary layout.
 */
package app.textedit;

import app.analytics.AnalyticsComponent;
import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsPrefs;
import app.analytics.AnalyticsService;
import app.analytics.EventLogger;
import app.analytics.FeatureFlags;

import android.app.ActivityManager;
import android.app.Application;
import android.content.res.AssetManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.widget.x_2;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.internal.ads.c6_2;
import com.google.android.gms.internal.ads.e6_2;
import com.google.android.gms.internal.ads.gv;
import com.google.android.gms.internal.consent_sdk.q0_2;
import com.google.android.gms.internal.consent_sdk.r0_2;
import com.google.android.gms.internal.measurement.i6_2;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.internal.measurement.x9;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.components.ComponentDiscoveryService;
import com.huawei.hmf.tasks.OnFailureListener;

import app.tasks.CanceledListener;
import app.tasks.FailureListener;
import app.tasks.SuccessListener;
import app.tasks.TaskExecutionException;
import app.tasks.TaskImpl;

import app.callbacks.TaskCallback;

import app.cacheload.CacheLoader;
import app.diskcache.NamedKey;
import app.drawing.ScaledPoint;
import app.style.StyleSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.imageload.DataEncoder;
import app.imageload.EncodeOptions;
import app.imageload.ImageTypeReader;

import okhttp3.k0_2;

import segmentation.ImageSegmentationTransactor;

import app.pool.ByteArrayPool;

import retrofit2.j_2;

import app.modelload.AssetFetcherFactory;
import app.modelload.AssetLoader;
import app.modelload.Loader;
import app.modelload.LoaderFactory;
import app.modelload.LoaderSource;
import app.modelload.MultiLoaderFactory;
import app.modelload.WrappingLoader;

public final class MultiTypeWrapper implements OnApplyWindowInsetsListener, OnFailureListener, ImageTypeReader, LoaderFactory, AssetFetcherFactory, DataEncoder, c6_2, TaskCallback, q0_2, SuccessListener, FailureListener, CanceledListener, j_2 {

    /**
     * Selects the role; constructors and readDsoManifest set it, and createFor, onFailure and
     * startSessionIfForeground branch on it, while the other methods ignore it and rely only on
     * the type of target.
     */
    public int kind;

    /**
     * Payload for the current kind; every method casts it without checking, so a target that does
     * not match the kind fails with ClassCastException.
     */
    public Object target;

    public MultiTypeWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the target for kinds that own one; kind 12 sets it to null, kind 17 leaves it at its
     * default null, and any kind not listed gets an empty ArrayDeque.
     */
    public MultiTypeWrapper(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 5:
                // Passes this wrapper, while it is still being constructed, to the loader source;
                // the kind-5 branch of createFor later wraps that same source.
                target = new LoaderSource(0, this);
                break;
            case 10:
                target = new SparseArray<Object>();
                break;
            case 12:
                target = null;
                break;
            case 17:
                break;
            case 18:
                target = new HashMap<Object, Object>();
                break;
            case 7:
                target = new com.bumptech.glide.c_2(0);
                break;
            default:
                target = new ArrayDeque<Object>();
                break;
        }
    }

    public MultiTypeWrapper(int size, StyleSpec style) {
        kind = 28;
        target = new ScaledPoint(size);
    }

    /**
     * Views the first l bytes of key as a big-endian buffer for getShortAt; bytes past l are
     * hidden by the limit, and an l larger than key.length or below zero makes limit throw
     * IllegalArgumentException.
     */
    public MultiTypeWrapper(int l, byte[] key) {
        kind = 8;
        final ByteBuffer slice = ByteBuffer.wrap(key).order(ByteOrder.BIG_ENDIAN);
        this.target = slice.limit(l);
    }

    public MultiTypeWrapper(Object appContext) {
        kind = 21;
        // The latch has a count of one, so the first call to onSuccess, onFailure (outside kind 1)
        // or onCanceled releases any thread waiting in startSessionIfForeground, and later calls
        // change nothing.
        target = new CountDownLatch(1);
    }

    public MultiTypeWrapper(i6_2 context) {
        kind = 24;
    }

    public MultiTypeWrapper(SideSheetBehavior sheet) {
        kind = 23;
        target = sheet;
    }

    public MultiTypeWrapper() {
        this(25, ComponentDiscoveryService.class);
    }

    /**
     * Reads the layout that writeDsoManifest produces: version byte 1, a big-endian int count,
     * then count pairs of modified-UTF-8 strings (name, then data). A version other than 1 or a
     * negative count throws RuntimeException, a count of 0 yields an empty array, and a truncated
     * file makes RandomAccessFile throw EOFException.
     */
    public static final MultiTypeWrapper readDsoManifest(final RandomAccessFile randomAccessFile) throws IOException {
        if (randomAccessFile.readByte() != 1) {
            throw new RuntimeException("wrong dso manifest version");
        }
        final int count = randomAccessFile.readInt();
        if (count < 0) {
            throw new RuntimeException("illegal number of shared libraries");
        }
        final NamedKey[] array = new NamedKey[count];
        for (int i = 0; i < count; ++i) {
            array[i] = new NamedKey(randomAccessFile.readUTF(), randomAccessFile.readUTF(), 1);
        }
        // Kind 11 marks a wrapper whose target is the NamedKey array that writeDsoManifest
        // expects.
        return new MultiTypeWrapper(11, array);
    }

    @Override
    public final Loader createFor(final MultiLoaderFactory factory) {
        // Kind 4 needs an AssetManager target and kind 5 needs the LoaderSource made by the kind-5
        // constructor; any other kind expects the cache object that the kind-7 constructor
        // creates.
        return switch (this.kind) {
            case 4 -> new AssetLoader((AssetManager) this.target, this);
            case 5 -> new WrappingLoader(1, (LoaderSource) this.target);
            default -> new CacheLoader((com.bumptech.glide.c_2) this.target);
        };
    }

    @Override
    public final void a(final e6_2 e6_2) {
        ((gv) this.target).c(e6_2);
    }

    /**
     * Takes the sheet width, subtracts the values of fields l and n, and clamps the result at
     * zero: width 300 with 20 and 40 gives 240, while 300 with 200 and 150 gives 0 rather than
     * -50.
     */
    public final int getAvailableWidth() {
        return Math.max(0, this.getSheetWidth() - ((SideSheetBehavior) this.target).l - ((SideSheetBehavior) this.target).n);
    }

    public final int getSheetWidth() {
        return ((SideSheetBehavior) this.target).m;
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 createAssetFetcher(final AssetManager assetManager, final String s) {
        return new com.bumptech.glide.load.data.k_2(assetManager, s, 1);
    }

    /**
     * Copies the whole input stream into file through a 64 KiB buffer borrowed from the pool. It
     * returns true once read reports end of stream (-1) and false on any IOException, which is
     * logged only when DEBUG logging is enabled for the StreamEncoder tag.
     */
    @Override
    public final boolean writeStreamToFile(final Object o, final File file, final EncodeOptions options) {
        final InputStream inputStream = (InputStream) o;
        final byte[] array = (byte[]) ((ByteArrayPool) this.target).acquire(65536, byte[].class);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(array)) != -1) {
                fileOutputStream.write(array, 0, read);
            }
            // Closing inside the try makes an error from close take the false path; the close in
            // finally then repeats it and swallows any error.
            fileOutputStream.close();
            return true;
        } catch (IOException ex) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", ex);
            }
            return false;
        } finally {
            // After this close the buffer goes back to the pool on every outcome, so each acquire
            // is paired with exactly one release.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ex) {}
            }
            ((ByteArrayPool) this.target).release(array);
        }
    }

    /**
     * Reads a big-endian short at absolute index n, or returns -1 when fewer than two bytes remain
     * from n: with a limit of 10, n = 8 reads bytes 8 and 9, while n = 9 returns -1. The bytes
     * 0x01 and 0x02 read as 258.
     */
    public final short getShortAt(final int n) {
        return (((ByteBuffer) this.target).remaining() - n >= 2) ? ((ByteBuffer) this.target).getShort(n) : -1;
    }

    @Override
    public final Object g(final Object o) {
        // Wraps the result of the target so that a null becomes Optional.empty().
        return Optional.ofNullable(((j_2) this.target).g((k0_2) o));
    }

    @Override
    public final ImageHeaderParser.ImageType getImageType(final ImageHeaderParser reader) throws IOException {
        try {
            return reader.getType((InputStream) this.target);
        }
        finally {
            ((InputStream) this.target).reset();
        }
    }

    /**
     * Applies one factor to both axes.
     */
    public final void setScale(final float n) {
        final ScaledPoint point = (ScaledPoint) this.target;
        point.scaleX = n;
        point.scaleY = n;
    }

    public final void setX(final float a) {
        ((ScaledPoint) this.target).x = a;
    }

    public final void setY(final float b) {
        ((ScaledPoint) this.target).y = b;
    }

    /**
     * Reads a finished task under its lock and turns its result bundle into a string. Cancellation
     * throws CancellationException, an IOException from the task is rethrown as it is, and any
     * other exception is wrapped in TaskExecutionException.
     */
    @Override
    public final Object awaitRegistrationId(final TaskImpl task) throws IOException {
        ((x_2) this.target).getClass();
        final Object result;
        synchronized (task.lock) {
            com.bumptech.glide.d_2.o(task.complete, "Task is not yet complete");
            if (task.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (IOException.class.isInstance(task.exception)) {
                throw IOException.class.cast(task.exception);
            }
            final Exception exception = task.exception;
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            result = task.result;
        }
        // A null result, or a bundle with none of registration_id, unregistered or error, ends as
        // SERVICE_NOT_AVAILABLE; an error of RST becomes INSTANCE_ID_RESET, and any other error
        // text is thrown as the message.
        final BaseBundle baseBundle = (Bundle) result;
        if (baseBundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String s = baseBundle.getString("registration_id");
        if (s == null) {
            // An unregistered value is returned in the same way as a registration id.
            s = baseBundle.getString("unregistered");
            if (s == null) {
                final String error = baseBundle.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                final String string = String.valueOf(baseBundle);
                // The new Throwable adds the caller's stack trace to the warning.
                Log.w("FirebaseInstanceId", "Unexpected response: " + string, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return s;
    }

    /**
     * Writes version byte 1, the key count, then each key's name and data as modified UTF-8.
     * readDsoManifest reads them back in this order, so the two methods must change together. A
     * name or data longer than 65535 encoded bytes makes writeUTF throw UTFDataFormatException.
     */
    public final void writeDsoManifest(final RandomAccessFile randomAccessFile) throws IOException {
        randomAccessFile.writeByte(1);
        randomAccessFile.writeInt(((NamedKey[]) this.target).length);
        for (int i = 0; i < ((NamedKey[]) this.target).length; ++i) {
            randomAccessFile.writeUTF(((NamedKey[]) this.target)[i].name);
            randomAccessFile.writeUTF(((NamedKey[]) this.target)[i].data);
        }
    }

    /**
     * Cancellation releases a waiter in the same way as success.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onFailure(final Exception e) {
        // Kind 1 only logs the failure message; every other kind counts down the latch, so a
        // waiting thread also wakes on failure.
        switch (kind) {
            case 1: {
                ((ImageSegmentationTransactor) this.target).getClass();
                Log.e("StillImageSegTransactor", "Image segmentation detection failed: " + e.getMessage());
                break;
            }
            default: {
                ((CountDownLatch) this.target).countDown();
                break;
            }
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Kind 20 starts a session now if the stored one has expired and the process is in the
     * foreground; any other kind blocks on the latch until a task listener counts it down.
     */
    public final void startSessionIfForeground() {
        switch (this.kind) {
            case 20: {
                final AnalyticsComponent component = (AnalyticsComponent) this.target;
                component.ensureThread();
                final AnalyticsPrefs prefs = ((AnalyticsService) component.service).prefs;
                AnalyticsService.ensurePrefs(prefs);
                ((AnalyticsService) component.service).clock.getClass();
                if (prefs.isSessionExpired(System.currentTimeMillis())) {
                    final AnalyticsPrefs prefs2 = ((AnalyticsService) component.service).prefs;
                    AnalyticsService.ensurePrefs(prefs2);
                    // The pending flag is set even when the process is not in the foreground, so a
                    // later handleSessionEvent call will start the session.
                    prefs2.newSessionPending.set(true);
                    final ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(processInfo);
                    // Importance 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND.
                    if (processInfo.importance == 100) {
                        final AnalyticsLogger logger = ((AnalyticsService) component.service).logger;
                        AnalyticsService.ensureLogger(logger);
                        logger.verbose.log("Detected application was in foreground");
                        ((AnalyticsService) component.service).clock.getClass();
                        // Passing false means beginSession adds no _aib marker.
                        this.beginSession(System.currentTimeMillis(), false);
                    }
                }
                break;
            }
            default:
                try {
                    ((CountDownLatch) this.target).await();
                }
                catch (InterruptedException ex) {
                    // The helper throws the InterruptedException itself; the outer throw only
                    // tells the compiler that this path ends here.
                    throw rethrowUnchecked(ex);
                }
                break;
        }
    }

    /**
     * Records activity at time n in milliseconds. If the session has expired by n, it is marked
     * pending and, when RESET_ON_EXPIRY is on, the session controller is notified. Then n becomes
     * the last activity time, and a pending session is started with b passed on to beginSession.
     */
    public final void handleSessionEvent(final long n, final boolean b) {
        final AnalyticsComponent component = (AnalyticsComponent) this.target;
        component.ensureThread();
        component.ensureReady();
        final AnalyticsPrefs prefs = ((AnalyticsService) component.service).prefs;
        AnalyticsService.ensurePrefs(prefs);
        if (prefs.isSessionExpired(n)) {
            final AnalyticsPrefs prefs2 = ((AnalyticsService) component.service).prefs;
            AnalyticsService.ensurePrefs(prefs2);
            prefs2.newSessionPending.set(true);
            x9.b();
            if (((AnalyticsService) component.service).config.isFlagEnabled(null, FeatureFlags.RESET_ON_EXPIRY)) {
                ((AnalyticsService) component.service).sessionController().onSessionExpired();
            }
        }
        final AnalyticsPrefs prefs3 = ((AnalyticsService) component.service).prefs;
        AnalyticsService.ensurePrefs(prefs3);
        prefs3.lastActivityTime.set(n);
        final AnalyticsPrefs prefs4 = ((AnalyticsService) component.service).prefs;
        AnalyticsService.ensurePrefs(prefs4);
        // The pending flag may come from this call or from an earlier expiry seen in
        // startSessionIfForeground.
        if (prefs4.newSessionPending.get()) {
            this.beginSession(n, b);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        // Gives the dialog's decor view the same insets with the top inset set to zero: left 0,
        // top 48, right 0, bottom 96 becomes 0, 0, 0, 96.
        final View decorView = ((TextFragment) this.target).getDialog().getWindow().getDecorView();
        final int left = insets.getSystemWindowInsetLeft();
        final int right = insets.getSystemWindowInsetRight();
        final int bottom = insets.getSystemWindowInsetBottom();
        return ViewCompat.onApplyWindowInsets(decorView, insets.replaceSystemWindowInsets(left, 0, right, bottom));
    }

    /**
     * Starts a session at time n ms unless the service is disabled. The session id is n in whole
     * seconds (n = 123456789 gives 123456); it is stored as the _sid user property and in prefs,
     * the pending flag is cleared, and an _s event carries _sid, plus _aib = 1 when
     * MARK_FOREGROUND is on and b is true.
     */
    public final void beginSession(final long n, final boolean b) {
        final AnalyticsComponent component = (AnalyticsComponent) this.target;
        component.ensureThread();
        if (!((AnalyticsService) component.service).isEnabled()) {
            return;
        }
        final AnalyticsPrefs h = ((AnalyticsService) component.service).prefs;
        AnalyticsService.ensurePrefs(h);
        h.lastActivityTime.set(n);
        ((AnalyticsService) component.service).clock.getClass();
        // Elapsed realtime is only logged; the session id comes from n.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final AnalyticsLogger logger = ((AnalyticsService) component.service).logger;
        AnalyticsService.ensureLogger(logger);
        logger.verbose.logValue(elapsedRealtime, "Session started, time");
        final Long n2 = n / 1000L;
        final EventLogger p5 = ((AnalyticsService) component.service).eventLogger;
        AnalyticsService.ensureEventLogger(p5);
        p5.setUserProperty(n, n2, "auto", "_sid");
        final AnalyticsPrefs h2 = ((AnalyticsService) component.service).prefs;
        AnalyticsService.ensurePrefs(h2);
        h2.sessionId.set(n2);
        final AnalyticsPrefs h3 = ((AnalyticsService) component.service).prefs;
        AnalyticsService.ensurePrefs(h3);
        h3.newSessionPending.set(false);
        final Bundle bundle3 = new Bundle();
        bundle3.putLong("_sid", n2);
        if (((AnalyticsService) component.service).config.isFlagEnabled(null, FeatureFlags.MARK_FOREGROUND) && b) {
            bundle3.putLong("_aib", 1L);
        }
        final EventLogger p7 = ((AnalyticsService) component.service).eventLogger;
        AnalyticsService.ensureEventLogger(p7);
        p7.logEvent(n, bundle3, "auto", "_s");
        ((v7_2) u7_2.b.a.zza()).getClass();
        // When SESSION_EXTRA is on, a non-empty stored extra is sent as _ffr in a separate _ssr
        // event; a null or empty extra sends nothing.
        if (((AnalyticsService) component.service).config.isFlagEnabled(null, FeatureFlags.SESSION_EXTRA)) {
            final AnalyticsPrefs h4 = ((AnalyticsService) component.service).prefs;
            AnalyticsService.ensurePrefs(h4);
            final String c = h4.sessionExtra.get();
            if (!TextUtils.isEmpty(c)) {
                final Bundle bundle4 = new Bundle();
                bundle4.putString("_ffr", c);
                final EventLogger p8 = ((AnalyticsService) component.service).eventLogger;
                AnalyticsService.ensureEventLogger(p8);
                p8.logEvent(n, bundle4, "auto", "_ssr");
            }
        }
    }

    @Override
    public final Object zzb() {
        // Builds the returned object from the Application that the target supplies.
        final Application application = (Application) ((r0_2) this.target).zzb();
        return new com.google.android.gms.internal.consent_sdk.f_2(application);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
