/*
 * Handles clicks in one of two ways chosen by mode. Mode 0 deselects any sticker and builds a
 * text-editing fragment whose color picker is wired to CollageCallbacks. Any other mode swaps the
 * add-sticker button for the sticker panel.
 */
package app.listeners2;

import android.view.View;

import app.textedit.TextFragment;
import com.AI.photoEditor.removeBg.activities.CollageActivity;

public final class CollageClickListener implements View.OnClickListener {

    public final int mode;
    public final CollageActivity activity;

    public CollageClickListener(CollageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CollageActivity a = activity;
                // Clears the sticker the collage view is handling before the text fragment is
                // built.
                a.collageView.setHandlingSticker(null);

                TextFragment fragment = TextFragment.newInstance(a);
                // The fragment's color-picker callback goes back to this same activity.
                fragment.colorPicker = new CollageCallbacks(a);
                break;
            }
            default: {
                // The button and the panel trade places: the button hides and the panel appears.
                activity.addStickerButton.setVisibility(View.GONE);
                activity.stickersPanel.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
