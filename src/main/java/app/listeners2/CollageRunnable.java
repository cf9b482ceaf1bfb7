/*
 * Runs one of three actions on the collage screen, chosen by mode. Mode 0 restores the tool icon
 * bar's opacity. Mode 1 loads the picked image files as bitmaps through Glide, at most one per
 * layout slot. Any other mode slides the tool icons away. Mode 1 needs activity.collageItem to be
 * a CollageLayout and resultData to hold the file paths.
 */
package app.listeners2;

import com.AI.photoEditor.removeBg.activities.CollageActivity;
import layout.CollageLayout;

import java.util.ArrayList;

public final class CollageRunnable implements Runnable {

    public final int mode;
    public final CollageActivity activity;

    public CollageRunnable(CollageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                activity.toolIconsRecycler.setAlpha(1.0F);
                break;
            }
            case 1: {
                CollageActivity a = activity;
                java.util.ArrayList list = new java.util.ArrayList();
                ArrayList imagePaths = a.resultData;
                int cap = ((CollageLayout) a.collageItem).getSlotCount();
                int size = imagePaths.size();
                // Paths beyond the layout's slot count are dropped. For example, 5 picked images
                // in a 3-slot layout load only the first 3.
                if (size > cap) {
                    size = ((CollageLayout) a.collageItem).getSlotCount();
                }
                for (int index = 0; index < size; index++) {
                    Object path = a.resultData.get(index);
                    com.bumptech.glide.RequestBuilder targetLoader = com.bumptech.glide.Glide.with(a).asBitmap()
                            .load("file:///" + path);

                    // Every target shares one list and the capped count. This lets results from
                    // the separate asynchronous loads collect in a single place.
                    targetLoader.into(new CollageBitmapTarget(a, list, size));
                }
                break;
            }
            default: {
                activity.slideDown(activity.toolIconsRecycler);
                break;
            }
        }
    }
}
