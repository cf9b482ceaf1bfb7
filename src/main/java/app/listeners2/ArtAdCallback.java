/*
 * Reacts to the end of an ad shown over ArtActivity. Whether the ad is dismissed or fails, it logs
 * the event and asks the activity to load its mask and main images from i.postimg.cc. Only a
 * dismissal sets adShown.
 */
package app.listeners2;

import android.util.Log;

import com.AI.photoEditor.removeBg.activities.ArtActivity;
import com.google.android.gms.internal.measurement.i6_2;

import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

public final class ArtAdCallback implements AdDismissListener, AdErrorListener {
    public final ArtActivity activity;

    public ArtAdCallback(ArtActivity activity, int flag) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {
        ArtActivity activity = this.activity;
        Log.d("ContentValues", "onAdDismiss");
        // Both URLs use the same host prefix and .png suffix. The mask URL is passed through
        // i6_2.h with those pieces, while the image URL is concatenated directly.
        activity.loadImages(i6_2.h(new StringBuilder("https://i.postimg.cc/"), activity.maskUrl, ".png"), "https://i.postimg.cc/" + activity.imageUrl + ".png");
        activity.adShown = true;
    }

    @Override
    public final void onAdError() {
        ArtActivity activity = this.activity;
        Log.d("ContentValues", "onAdError");
        // This loads the same two images as a dismissal does, but adShown is left as it was.
        activity.loadImages(i6_2.h(new StringBuilder("https://i.postimg.cc/"), activity.maskUrl, ".png"), "https://i.postimg.cc/" + activity.imageUrl + ".png");
    }
}
