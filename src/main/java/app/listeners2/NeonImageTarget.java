/*
 * Receives image-load callbacks for NeonActivity and shows the result in one of two views chosen
 * by the int given at construction: kind 0 fills the static fontView and any other kind fills
 * backView. The ivGone view is shown when loading starts and hidden on success or failure, and a
 * failure also shows a network-unavailable toast. A loaded image resets the target view's colour
 * filter and sets colorSeekBar to 100.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.NeonActivity;
import com.AI.photoEditor.removeBg.constants.Config;

import imageload.ImageTarget;

public final class NeonImageTarget extends ImageTarget {
    public final int kind;
    public final NeonActivity activity;

    public NeonImageTarget(NeonActivity neonActivity, int i) {
        this.kind = i;
        this.activity = neonActivity;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // The indicator is hidden before the toast, for either kind.
        this.activity.findViewById(R.id.ivGone).setVisibility(View.GONE);
        switch (this.kind) {
            case 0:
                Config.iToast(this.activity, this.activity.getResources().getString(R.string.network_is_unavailable));
                return;
            default:
                Config.iToast(this.activity, this.activity.getResources().getString(R.string.network_is_unavailable));
                return;
        }
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        int i = this.kind;
        NeonActivity neonActivity = this.activity;
        switch (i) {
            case 0:
                neonActivity.findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
            default:
                neonActivity.findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
        }
    }

    /**
     * The class holds no loaded bitmap, so clearing does nothing.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        switch (this.kind) {
            case 0:
                // The loaded resource is cast to Bitmap, so any other result type throws
                // ClassCastException.
                showBitmap((Bitmap) obj);
                return;
            default:
                showBitmap((Bitmap) obj);
                return;
        }
    }

    public final void showBitmap(Bitmap bitmap) {
        int i = this.kind;
        NeonActivity neonActivity = this.activity;
        switch (i) {
            case 0:
                neonActivity.findViewById(R.id.ivGone).setVisibility(View.GONE);
                NeonActivity.fontView.setImageBitmap(bitmap);
                // setColorFilter with colour 0 replaces any earlier tint with a fully transparent
                // one.
                NeonActivity.fontView.setColorFilter(0);
                neonActivity.colorSeekBar.setProgress(100);
                return;
            default:
                neonActivity.findViewById(R.id.ivGone).setVisibility(View.GONE);
                neonActivity.backView.setImageBitmap(bitmap);
                neonActivity.backView.setColorFilter(0);
                neonActivity.colorSeekBar.setProgress(100);
                return;
        }
    }
}
