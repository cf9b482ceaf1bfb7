/*
 * Continues loading the chosen pattern image after an ad closes or fails. Both callbacks build the
 * same address from selectedImage with a .png suffix and pass it to loadImageUrl. Only
 * onAdDismissed sets adWatched, so an ad error loads the image without marking the ad as watched.
 * The constructor's int argument is not stored.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.util.Log;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.activities.PatternActivity;

import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

public final class PatternAdCallback implements AdDismissListener, AdErrorListener {
    public final PatternActivity activity;

    public PatternAdCallback(PatternActivity activity, int unused) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        Bitmap cutout = PatternActivity.cutoutBitmap;
        PatternActivity a = activity;
        Log.d("ContentValues", "onAdDismiss");
        int i = PhotoX.defaultFlag;
        a.loadImageUrl("https://i.postimg.cc/" + a.selectedImage + ".png");
        // adWatched is set after loadImageUrl is called, so code run synchronously inside that
        // call still sees its earlier value.
        a.adWatched = true;
    }

    @Override
    public void onAdError() {
        Bitmap cutout = PatternActivity.cutoutBitmap;
        PatternActivity a = activity;
        Log.d("ContentValues", "onAdError");
        int i = PhotoX.defaultFlag;
        a.loadImageUrl("https://i.postimg.cc/" + a.selectedImage + ".png");
    }
}
