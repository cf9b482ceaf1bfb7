/*
 * Ad callback for the silhouette screen. Whether the ad is dismissed or fails to show, it loads
 * the selected image from a fixed URL prefix, so the flow continues either way.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.util.Log;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.activities.SilhoutteActivity;

import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

public final class SilhouetteAdCallback implements AdDismissListener, AdErrorListener {
    public final SilhoutteActivity activity;

    public SilhouetteAdCallback(SilhoutteActivity silhoutteActivity, int mode) {
        this.activity = silhoutteActivity;
    }

    @Override
    public final void onAdDismissed() {
        Bitmap bitmap = SilhoutteActivity.erasedBitmap;
        SilhoutteActivity activity = this.activity;
        Log.d("ContentValues", "onAdDismiss");
        int flag = PhotoX.defaultFlag;
        activity.loadImage("https://i.postimg.cc/" + activity.selectedImage);
        // Only dismissal sets adShown; the error path leaves it unchanged.
        activity.adShown = true;
    }

    @Override
    public final void onAdError() {
        Bitmap bitmap = SilhoutteActivity.erasedBitmap;
        SilhoutteActivity activity = this.activity;
        Log.d("ContentValues", "onAdError");
        int flag = PhotoX.defaultFlag;
        activity.loadImage("https://i.postimg.cc/" + activity.selectedImage);
    }
}
