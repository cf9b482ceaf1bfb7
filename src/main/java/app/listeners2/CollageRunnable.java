package app.listeners2;

import com.AI.photoEditor.removeBg.activities.CollageActivity;
import app.layout.CollageLayout;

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
        // Mode 0 restores full header opacity, and mode 1 loads the images. Any other mode slides
        // the header down.
        switch (mode) {
            case 0: {
                activity.headerView.setAlpha(1.0F);
                break;
            }
            case 1: {
                CollageActivity a = activity;
                java.util.ArrayList list = new java.util.ArrayList();
                ArrayList imagePaths = a.imagePaths;
                int cap = ((CollageLayout) a.layout).getMaxCount();
                int size = imagePaths.size();
                // At most getMaxCount images load: 5 paths with a maximum of 4 loads only the
                // first 4.
                if (size > cap) {
                    size = ((CollageLayout) a.layout).getMaxCount();
                }
                for (int index = 0; index < size; index++) {
                    Object path = a.imagePaths.get(index);
                    com.bumptech.glide.n_2 targetLoader = com.bumptech.glide.b_2.b(a).c(a).i()
                            .J("file:///" + path);

                    // Every target shares one result list and receives size as the expected count.
                    targetLoader.I(new CollageBitmapTarget(a, list, size), targetLoader);
                }
                break;
            }
            default: {
                activity.slideDown(activity.headerView);
                break;
            }
        }
    }
}
