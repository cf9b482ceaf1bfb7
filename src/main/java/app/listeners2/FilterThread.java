/*
 * Background thread that applies DessyActivity.blackAndWhite with six integer parameters to a copy
 * of an ARGB pixel array. It writes the result into a bitmap, then hands back to the UI thread.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.activity.e_2;
import com.AI.photoEditor.removeBg.activities.DessyActivity;

public final class FilterThread extends Thread {

    public final Bitmap bitmap;
    public final DessyActivity activity;
    public final ImageView view;

    public final int height;
    public final int width;
    /**
     * Row-major pixels of width × height, left unmodified because run works on a clone.
     */
    public final int[] pixels;

    public final int filterA;
    public final int filterB;
    public final int filterC;
    public final int filterD;
    public final int filterE;
    public final int filterF;

    public FilterThread(final int height, final int width,
                        final int filterA, final int filterB, final int filterC,
                        final int filterD, final int filterE, final int filterF, final Bitmap bitmap,
                        final ImageView view, final DessyActivity activity, final int[] pixels) {

        this.activity = activity;
        this.height = height;
        this.width = width;
        this.filterA = filterA;
        this.filterB = filterB;
        this.pixels = pixels;
        this.filterC = filterC;
        this.filterD = filterD;
        this.filterE = filterE;
        this.filterF = filterF;
        this.bitmap = bitmap;
        this.view = view;
    }

    @Override
    public final void run() {

        // Cloning keeps the caller's array intact, so later runs start from the same unfiltered
        // pixels.
        final int[] pixels2 = pixels.clone();
        DessyActivity.blackAndWhite(pixels2, this.height, this.width, filterA, filterB, filterC, filterD, filterE, filterF);
        // Stride equals width, so the full width × height region is overwritten; the bitmap must
        // be mutable and at least that large.
        bitmap.setPixels(pixels2, 0, width, 0, 0, width, height);
        activity.runOnUiThread(new e_2(21, this));
    }
}
