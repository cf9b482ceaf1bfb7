/*
 * Receives image-load callbacks for ArtActivity and puts the loaded bitmap into one of two image
 * views, with the ivGone view serving as a busy indicator. The type chosen at construction picks
 * the view: 0 fills backImage and any other value fills frontImage. Loading shows the indicator,
 * and both success and failure hide it; a failure also shows a network-unavailable toast.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.ArtActivity;
import com.AI.photoEditor.removeBg.constants.Config;

import imageload.ImageTarget;

public final class ArtBitmapTarget extends ImageTarget {
    public final ArtActivity activity;
    /**
     * Only showBitmap depends on this value. The other callbacks behave the same for every type.
     */
    public final int type;

    public ArtBitmapTarget(ArtActivity artActivity, int i) {
        this.type = i;
        this.activity = artActivity;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // The indicator is hidden on failure as well as in showBitmap.
        this.activity.findViewById(R.id.ivGone).setVisibility(View.GONE);
        switch (this.type) {
            case 0:
                // The toast reports the failure after the indicator is hidden.
                Config.iToast(this.activity, this.activity.getResources().getString(R.string.network_is_unavailable));
                return;
            default:
                Config.iToast(this.activity, this.activity.getResources().getString(R.string.network_is_unavailable));
                return;
        }
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        // Both branches show the indicator, and it stays visible until onResourceReady or
        // onLoadFailed hides it. A cleared load leaves it as it is.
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
                // The indicator is hidden before the bitmap is set.
                this.activity.findViewById(R.id.ivGone).setVisibility(View.GONE);
                this.activity.backImage.setImageBitmap(bitmap);
                return;
            // Any type other than 0, for example 1, lands here and targets frontImage instead of
            // backImage.
            default:
                this.activity.findViewById(R.id.ivGone).setVisibility(View.GONE);
                this.activity.frontImage.setImageBitmap(bitmap);
                return;
        }
    }
}
