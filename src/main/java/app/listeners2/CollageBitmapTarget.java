/*
 * Collects bitmaps for CollageActivity into a list passed in from outside and, once the list
 * reaches the expected count, hands them to the collage grid. Any targets given the same list add
 * to one batch, and whichever load brings its size to targetCount fills the view.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.AI.photoEditor.removeBg.Editor.collage.CollageGridView;
import com.AI.photoEditor.removeBg.activities.CollageActivity;

import layout.CollageLayout;
import imageload.ImageTarget;

import java.util.ArrayList;
import java.util.Iterator;

public final class CollageBitmapTarget extends ImageTarget {
    public final CollageActivity activity;
    /**
     * This is the shared accumulator. This class appends to it and reads it, but never clears it.
     */
    public final ArrayList images;
    public final int targetCount;

    public CollageBitmapTarget(CollageActivity activity, ArrayList arrayList, int i) {
        this.activity = activity;
        this.images = arrayList;
        this.targetCount = i;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        ArrayList arrayList = this.images;
        try {
            // Downscale so that neither side exceeds 1440 px
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            // For a 2880 x 1800 image the ratios are 2.0 and 1.25, so max is 2.0 and the result is
            // 1440 x 900. A 1000 x 800 image has max below 1 and is kept as it is.
            float max = Math.max(width / 1440.0f, height / 1440.0f);
            if (max > 1.0f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width / max), (int) (height / max), false);
            }
            arrayList.add(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The check is equality, so only the load that makes the size exactly equal to the count
        // fills the grid.
        if (arrayList.size() == this.targetCount) {
            CollageActivity collageActivity = this.activity;
            // The slot check uses resultData, while the images added come from the loaded list.
            if (collageActivity.resultData.size() < ((CollageLayout) collageActivity.collageItem).getSlotCount()) {
                // Fewer images than slots: repeat the loaded images to fill the layout
                for (int i = 0; i < ((CollageLayout) collageActivity.collageItem).getSlotCount(); i++) {
                    // Indexing by i modulo the list size cycles through the images. For example, 2
                    // images and 5 slots use indices 0, 1, 0, 1, 0.
                    collageActivity.collageView.addImage((Bitmap) arrayList.get(i % arrayList.size()));
                }
                return;
            }
            CollageGridView collageGridView = collageActivity.collageView;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                collageGridView.addImage((Bitmap) it.next());
            }
            collageGridView.postInvalidate();
        }
    }
}
