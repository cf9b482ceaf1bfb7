/*
 * Runs one of three drip-screen tasks, chosen by mode. Mode 0 posts a follow-up task to the image
 * view's message queue. Mode 2 is built through the five-argument constructor. It softens the
 * source bitmap by masking it with a stroke map, writes the result into the shared one-slot array,
 * and always closes the progress dialog. Any other mode starts segmentation.
 */
package app.listeners2;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.AI.photoEditor.removeBg.activities.DripActivity;

public final class DripRunnable implements Runnable {

    public final int mode;
    public final DripActivity activity;

    /**
     * One-element holder, so the caller can read the bitmap this runnable produces.
     */
    public Bitmap[] result;
    public Bitmap source;
    public int progress;
    public ProgressDialog dialog;

    public DripRunnable(DripActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Mode 2 softens the edge of source by progress pixels on a worker thread, then closes the
    // dialog, whose dismiss listener shows result[0].
    public DripRunnable(DripActivity activity, Bitmap[] result, Bitmap source, int progress, ProgressDialog dialog) {
        this(activity, 2);
        this.result = result;
        this.source = source;
        this.progress = progress;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Posting to the image view defers the work to the UI thread's queue instead of
                // running it here.
                activity.imageView.post(new androidx.activity.e_2(25, this));
                break;
            }
            case 2:
                // Setting the source first means a skipped or failed softening still leaves a
                // usable bitmap in result[0].
                result[0] = source;
                try {
                    // The stroke maps shrink the silhouette by progress on each side, so it must
                    // stay under half the smaller side.
                    int width = Math.min(progress, Math.min(source.getWidth(), source.getHeight()) / 2 - 1);
                    // For a 300x200 source and progress 150, the limit is 200/2-1 = 99, so width
                    // is 99. Progress 0, or a source only 2 pixels high, gives a width of 0 or
                    // less and skips softening.
                    if (width > 0) {
                        // Canvas can only draw into a mutable bitmap, so a mutable ARGB_8888 copy
                        // is made and the source stays untouched.
                        Bitmap soft = source.copy(Bitmap.Config.ARGB_8888, true);
                        Paint paint = new Paint();
                        // DST_IN keeps the copy's pixels only where the drawn stroke map is
                        // opaque, scaling each pixel's alpha by the map's alpha.
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        new Canvas(soft).drawBitmap(DripActivity.createStrokeBitmaps(source, width)[0], 0, 0, paint);
                        result[0] = soft;
                    }
                } catch (RuntimeException | OutOfMemoryError e) {
                    // OutOfMemoryError is caught too, so a bitmap too large to copy falls back to
                    // the unsoftened source.
                    e.printStackTrace();
                } finally {
                    // Dismissing in finally closes the dialog on every path, failures included.
                    dialog.dismiss();
                }
                break;
            default:
                DripActivity.startSegmentation(activity);
                break;
        }
    }
}
