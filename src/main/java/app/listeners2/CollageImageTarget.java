/*
 * Image-load callback for the collage screen. It shows the ivGone view while a load runs. When a
 * bitmap arrives it hides that view and sets the bitmap as the collage view's background, kept
 * sharp for mode 0 and blurred for any other mode. A failed load hides ivGone and shows a
 * network-unavailable toast. The target holds the activity for its whole lifetime and reaches its
 * views through it.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.CollageActivity;
import com.AI.photoEditor.removeBg.constants.Config;

import imageload.ImageTarget;
import imaging.AssetUtils;

public final class CollageImageTarget extends ImageTarget {

    /**
     * mode only chooses between a sharp background (0) and a blurred one (any other value); the
     * load callbacks act the same for every mode.
     */
    public CollageImageTarget(CollageActivity collageActivity, int mode) {
        this.mode = mode;
        this.activity = collageActivity;
    }

    private final int mode;
    private final CollageActivity activity;

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // Hidden first so the loading view does not stay on screen after a failure; both mode
        // branches show the same toast.
        this.activity.findViewById(R.id.ivGone).setVisibility(View.GONE);
        switch (this.mode) {
            case 0: {
                CollageActivity collageActivity = this.activity;
                Config.iToast(collageActivity, collageActivity.getResources().getString(R.string.network_is_unavailable));
                break;
            }
            default: {
                CollageActivity collageActivity2 = this.activity;
                Config.iToast(collageActivity2, collageActivity2.getResources().getString(R.string.network_is_unavailable));
                break;
            }
        }
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        switch (this.mode) {
            case 0: {
                // ivGone shows while loading. showBitmap or onLoadFailed hides it again.
                this.activity.findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                break;
            }
            default: {
                this.activity.findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public final void onResourceReady(Object object) {
        // The result is cast to Bitmap, so this target suits only loads that deliver bitmaps; any
        // other type throws ClassCastException here.
        switch (this.mode) {
            case 0: {
                showBitmap((Bitmap) object);
                break;
            }
            default: {
                showBitmap((Bitmap) object);
                break;
            }
        }
    }

    public final void showBitmap(Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                 {

                this.activity.findViewById(R.id.ivGone).setVisibility(View.GONE);
                CollageActivity collageActivity = this.activity;
                collageActivity.collageView.setBackground(new BitmapDrawable(collageActivity.getResources(), bitmap));
                // 1 marks the background as an image, while CollageListener.onColorSelected sets 0
                // after a plain color.
                this.activity.collageView.setBackgroundResourceMode(1);
                    break;
                    }
            default:
                 {

                this.activity.findViewById(R.id.ivGone).setVisibility(View.GONE);
                // AssetUtils.blur is called with a strength argument of 10, and its result, not
                // the input bitmap, becomes the background.
                this.activity.collageView.setBackground(new BitmapDrawable(this.activity.getResources(), AssetUtils.blur(bitmap, 10.0f, this.activity.getApplication())));
                this.activity.collageView.setBackgroundResourceMode(1);
                    break;
                    }
        }
    }
}
