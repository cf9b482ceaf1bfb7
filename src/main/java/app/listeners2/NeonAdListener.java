/*
 * Loads an image and its thumbnail from the image host once an ad is dismissed or fails, so a
 * failed ad still delivers content. Only a dismissal sets adShown.
 */
package app.listeners2;

import android.util.Log;

import com.AI.photoEditor.removeBg.activities.NeonActivity;
import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

public final class NeonAdListener implements AdDismissListener, AdErrorListener {

    public final NeonActivity activity;

    public NeonAdListener(NeonActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {
        NeonActivity a = activity;
        Log.d("ContentValues", "onAdDismiss");
        // No slash is inserted after the host, so imageUrl and thumbUrl must begin with "/" for
        // the address to be well formed.
        String img = "https://i.postimg.cc" + a.imageUrl;
        String thumb = "https://i.postimg.cc" + a.thumbUrl;
        a.loadImagePair(img, thumb);
        // The error path below loads the same pair but leaves this flag as it was.
        a.adShown = true;
    }

    @Override
    public final void onAdError() {
        NeonActivity a = activity;
        Log.d("ContentValues", "onAdError");
        String img = "https://i.postimg.cc" + a.imageUrl;
        String thumb = "https://i.postimg.cc" + a.thumbUrl;
        a.loadImagePair(img, thumb);
    }
}
