package app.listeners2;

import android.util.Log;
import android.view.View;

import app.listeners.CollageBackListener;
import app.listeners.CollageSelectListener;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.CollageActivity;
import com.AI.photoEditor.removeBg.constants.Config;
import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

/**
 * Dismissal and error both continue the action chosen by adType, so a failed ad still delivers the
 * content. adType values other than 1, 2 or 3 load nothing.
 */
public final class CollageAdListener implements AdDismissListener, AdErrorListener, CollageBackListener, CollageSelectListener {

    public final CollageActivity activity;

    public CollageAdListener(CollageActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {
        CollageActivity a = activity;
        Log.d("ContentValues", "onAdDismiss");
        int t = a.adType;
        if (t == 1) {
            // The image address is imageId with a .png suffix.
            a.loadImageUrl("https://i.postimg.cc/" + a.imageId + ".png");
        } else if (t == 2) {
            a.bottomBar.setVisibility(View.GONE);
            a.loadThumbnail(a.thumbUrl);
        } else if (t == 3) {
            View iconView = a.iconView;
            Config.iVisible(iconView);
            a.findViewById(R.id.ivClose).setVisibility(View.VISIBLE);
            a.overlayView.setVisibility(View.GONE);
            a.loadSticker(a.stickerUrl);
        }
        // Set only after a dismissal, never after an error, whatever adType was.
        a.adDismissed = true;
    }

    @Override
    public final void onAdError() {
        CollageActivity a = activity;
        Log.d("ContentValues", "onAdError");
        int t = a.adType;
        if (t == 1) {
            a.loadImageUrl("https://i.postimg.cc/" + a.imageId + ".png");
        } else if (t == 2) {
            a.bottomBar.setVisibility(View.GONE);
            a.loadThumbnail(a.thumbUrl);
        } else if (t == 3) {
            View iconView = a.iconView;
            Config.iVisible(iconView);
            a.findViewById(R.id.ivClose).setVisibility(View.VISIBLE);
            a.overlayView.setVisibility(View.GONE);
            a.loadSticker(a.stickerUrl);
        }
    }
}
