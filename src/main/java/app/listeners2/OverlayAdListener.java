/*
 * Continues the overlay flow after an ad: whether the ad is dismissed or fails, the activity loads
 * the image named by selectedImage, appended to a fixed image-host URL. The int constructor
 * argument is not kept.
 */
package app.listeners2;

import android.util.Log;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.activities.OverlayActivity;

import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

public final class OverlayAdListener implements AdDismissListener, AdErrorListener {
    public final OverlayActivity activity;

    public OverlayAdListener(OverlayActivity overlayActivity, int i) {
        this.activity = overlayActivity;
    }

    @Override
    public final void onAdDismissed() {
        int i = OverlayActivity.DEFAULT_MODE;
        OverlayActivity overlayActivity = this.activity;
        overlayActivity.getClass();
        Log.d("ContentValues", "onAdDismiss");
        int i2 = PhotoX.defaultFlag;
        // selectedImage must hold only the path after the host, and a null value would be appended
        // as the text "null".
        overlayActivity.loadImage("https://i.postimg.cc/" + overlayActivity.selectedImage);
        // Only a dismissed ad sets adUnlocked; onAdError leaves it unchanged.
        overlayActivity.adUnlocked = true;
    }

    @Override
    public final void onAdError() {
        int i = OverlayActivity.DEFAULT_MODE;
        OverlayActivity overlayActivity = this.activity;
        overlayActivity.getClass();
        Log.d("ContentValues", "onAdError");
        int i2 = PhotoX.defaultFlag;
        overlayActivity.loadImage("https://i.postimg.cc/" + overlayActivity.selectedImage);
    }
}
