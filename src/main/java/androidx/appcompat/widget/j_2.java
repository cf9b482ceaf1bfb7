package androidx.appcompat.widget;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.AI.photoEditor.removeBg.activities.ColorActivity;
import com.AI.photoEditor.removeBg.activities.EraseActivity;
import com.google.android.gms.internal.consent_sdk.b0_2;

import app.bitmap.BitmapLoader;

/**
 * R8-merged Runnable (under a library-looking name), chosen by kind {@code a}:
 * <ul>
 * <li>0: only holds a controller in c;</li>
 * <li>10: hands a delegated worker's result on to the tracking worker (WorkManager);</li>
 * <li>12: the colour-splash screen's redraw loop on the Handler in c;</li>
 * <li>13: the eraser's picture import, off the UI thread; it closes the progress dialog in c;</li>
 * <li>14: hands a decoded bitmap (c) to the loader's callback on the UI thread.</li>
 * </ul>
 */
public final class j_2 implements Runnable {
    /** Time between two redraws of the splash screen. */
    static final long REFRESH_MS = 100;

    public final int a;
    public final Object b;
    public final Object c;

    public j_2(Object b, int a, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void run() {
        switch (a) {
            case 10: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) b;
                SettableFuture inner = (SettableFuture) c;
                synchronized (worker.g) {
                    if (worker.h) {
                        worker.i.i(new u1.m_2());
                    } else if (inner.error != null) {
                        worker.i.j(inner.error);
                    } else {
                        worker.i.i(inner.value);
                    }
                }
                return;
            }
            case 12: {
                ColorActivity activity = (ColorActivity) b;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (ColorActivity.splashView != null) {
                    ColorActivity.splashView.invalidate();
                }
                ((Handler) c).postDelayed(this, REFRESH_MS);
                return;
            }
            case 13:
                importPicture((EraseActivity) b, (Dialog) c);
                return;
            case 14: {
                BitmapLoader loader = (BitmapLoader) b;
                loader.callback.onBitmapReady((Bitmap) c, loader.w, loader.h);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Keeps a copy of the picture as the background, and gives the eraser a new working picture:
     * the source with a transparent margin, fitted to the canvas. Any failure leaves pendingFlag
     * set, which the dialog's dismiss listener reports.
     */
    static void importPicture(EraseActivity activity, Dialog dialog) {
        try {
            Bitmap source = EraseActivity.originalBitmap;
            if (source == null) {
                activity.pendingFlag = true;
                return;
            }
            EraseActivity.backgroundBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
            EraseActivity.bitmapWidth = source.getWidth();
            EraseActivity.bitmapHeight = source.getHeight();
            int margin = b0_2.f(activity, 42.0f);
            Bitmap padded = Bitmap.createBitmap(source.getWidth() + margin * 2, source.getHeight() + margin * 2, Bitmap.Config.ARGB_8888);
            new Canvas(padded).drawBitmap(source, margin, margin, null);
            EraseActivity.originalBitmap = b0_2.g(padded, EraseActivity.screenWidth, EraseActivity.canvasHeight);
        } catch (Exception | OutOfMemoryError e) {
            activity.pendingFlag = true;
        } finally {
            dialog.dismiss();
        }
    }
}
