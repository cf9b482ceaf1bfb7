package app.listeners2;

import android.util.Log;
import android.view.View;

import app.listeners.CollageBackListener;
import app.listeners.CollageSelectListener;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.CollageActivity;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.tools.iType;
import grid.CollagePiece;
import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

/**
 * Dismissal and error both continue the action chosen by adMode, so a failed ad still delivers the
 * content. adMode values other than 1, 2 or 3 load nothing.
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
        int t = a.adMode;
        if (t == 1) {
            // The image address is imageId with a .png suffix.
            a.loadImage("https://i.postimg.cc/" + a.imageName + ".png");
        } else if (t == 2) {
            a.stickersWrapper.setVisibility(View.GONE);
            a.showMediaList(a.selectedIndex);
        } else if (t == 3) {
            View iconView = a.listLayout;
            Config.iVisible(iconView);
            a.findViewById(R.id.ivClose).setVisibility(View.VISIBLE);
            a.mosaicRecycler.setVisibility(View.GONE);
            a.showSubOptions(a.selectedIndex);
        }
        // Set only after a dismissal, never after an error, whatever adMode was.
        a.adLoaded = true;
    }

    @Override
    public final void onAdError() {
        CollageActivity a = activity;
        Log.d("ContentValues", "onAdError");
        int t = a.adMode;
        if (t == 1) {
            a.loadImage("https://i.postimg.cc/" + a.imageName + ".png");
        } else if (t == 2) {
            a.stickersWrapper.setVisibility(View.GONE);
            a.showMediaList(a.selectedIndex);
        } else if (t == 3) {
            View iconView = a.listLayout;
            Config.iVisible(iconView);
            a.findViewById(R.id.ivClose).setVisibility(View.VISIBLE);
            a.mosaicRecycler.setVisibility(View.GONE);
            a.showSubOptions(a.selectedIndex);
        }
    }

    // A tapped piece swaps the main tools for the piece tools; back or a tap outside swaps them
    // back (COLLAGE is the piece-tools state that onBackPressed undoes).
    @Override
    public final void onPieceSelected(CollagePiece piece, int position) {
        CollageActivity a = activity;
        if (a.toolIconsRecycler.getVisibility() != View.VISIBLE) {
            a.slideDown(a.toolsRecycler);
            a.slideUp(a.toolIconsRecycler);
        }
        a.currentTool = iType.COLLAGE;
    }

    @Override
    public final void onPieceUnselected() {
        CollageActivity a = activity;
        if (a.toolIconsRecycler.getVisibility() == View.VISIBLE) {
            a.slideDown(a.toolIconsRecycler);
            a.slideUp(a.toolsRecycler);
            a.currentTool = iType.NONE;
        }
    }
}
