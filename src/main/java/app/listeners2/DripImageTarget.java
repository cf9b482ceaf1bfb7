/*
 * Receives image-load callbacks for a DripActivity and puts the loaded bitmap into one of its
 * views, chosen by kind. onLoadStarted shows the ivGone view, and onLoadFailed and setBitmap hide
 * it again, so it stays visible from the start of a load until the load fails or delivers. A
 * failure also shows the network_is_unavailable toast. Kind 0 fills styleView and any other kind
 * fills bgView.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.DripActivity;
import com.AI.photoEditor.removeBg.constants.Config;
import app.ui.BaseActivity;

public final class DripImageTarget extends imageload.ImageTarget {
    public final DripActivity activity;
    /**
     * Only setBitmap acts on this value; the start, failure and ready callbacks do the same thing
     * for every kind.
     */
    public final int kind;

    public DripImageTarget(DripActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        int i = this.kind;
        BaseActivity activity = this.activity;
        // ivGone is hidden before the toast, so a failed load does not leave it on screen; both
        // branches show the same message.
        activity.findViewById(R.id.ivGone).setVisibility(View.GONE);
        switch (i) {
            case 0:
                Config.iToast(activity, activity.getResources().getString(R.string.network_is_unavailable));
                return;
            default:
                Config.iToast(activity, activity.getResources().getString(R.string.network_is_unavailable));
                return;
        }
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        int i = this.kind;
        BaseActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
            default:
                activity.findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }


    @Override
    public final void onResourceReady(Object obj) {
        // The result is cast to Bitmap, so the request feeding this target has to decode to a
        // bitmap, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                setBitmap((Bitmap) obj);
                return;
            default:
                setBitmap((Bitmap) obj);
                return;
        }
    }

    /**
     * For the background, setColorFilter(0) clears any tint, and the color seek
     * bar is reset to 100 along with it.
     */
    public final void setBitmap(Bitmap bitmap) {
        int i = this.kind;
        DripActivity dripActivity = this.activity;
        switch (i) {
            case 0:
                // Both branches hide ivGone first, undoing the VISIBLE set in onLoadStarted.
                dripActivity.findViewById(R.id.ivGone).setVisibility(View.GONE);
                dripActivity.styleView.setImageBitmap(bitmap);
                return;
            default:
                dripActivity.findViewById(R.id.ivGone).setVisibility(View.GONE);
                dripActivity.bgView.setImageBitmap(bitmap);
                dripActivity.bgView.setColorFilter(0);
                dripActivity.seekBarColor.setProgress(100);
                return;
        }
    }
}
