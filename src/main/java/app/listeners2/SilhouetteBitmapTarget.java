/*
 * Receives image-load callbacks for SilhoutteActivity and puts the loaded bitmap into its
 * backgroundView, showing ivGone as a busy indicator while loading. Success and failure both hide
 * the indicator, and a failure also shows a network-unavailable toast. The type value is stored
 * and switched on, but every branch does the same work, so any value gives the same behaviour.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.SilhoutteActivity;
import com.AI.photoEditor.removeBg.constants.Config;

import imageload.ImageTarget;

public final class SilhouetteBitmapTarget extends ImageTarget {
    public final SilhoutteActivity activity;
    public final int type;

    public SilhouetteBitmapTarget(SilhoutteActivity silhoutteActivity, int i) {
        this.type = i;
        this.activity = silhoutteActivity;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // ivGone is also hidden on failure, before the toast is shown.
        this.activity.findViewById(R.id.ivGone).setVisibility(View.GONE);
        switch (this.type) {
            case 0:
                // The same network_is_unavailable message is shown whatever caused the failure.
                Config.iToast(this.activity, this.activity.getResources().getString(R.string.network_is_unavailable));
                return;
            default:
                Config.iToast(this.activity, this.activity.getResources().getString(R.string.network_is_unavailable));
                return;
        }
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        // The indicator stays visible until onResourceReady or onLoadFailed hides it. A cleared
        // load leaves it as it is.
        switch (this.type) {
            case 0:
                this.activity.findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
            default:
                this.activity.findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onResourceReady(Object resource) {
        // The resource is cast to Bitmap, so the loader must deliver bitmaps or a
        // ClassCastException follows.
        switch (this.type) {
            case 0:
                showBitmap((Bitmap) resource);
                return;
            default:
                showBitmap((Bitmap) resource);
                return;
        }
    }

    public final void showBitmap(Bitmap bitmap) {
        switch (this.type) {
            case 0:
                // The indicator is hidden before the bitmap is set on
                // backgroundView.
                this.activity.findViewById(R.id.ivGone).setVisibility(View.GONE);
                this.activity.backgroundView.setImageBitmap(bitmap);
                return;
            default:
                this.activity.findViewById(R.id.ivGone).setVisibility(View.GONE);
                this.activity.backgroundView.setImageBitmap(bitmap);
                return;
        }
    }
}
