/*
 * Opens the detail panel for the selected option once an ad is dismissed or fails, so the panel
 * opens either way. It loads the detail list, hides the options, sticker and crop lists, and shows
 * the options layout and close button. Only a dismissal sets adReady.
 */
package app.listeners2;

import android.util.Log;
import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.RatioActivity;
import com.AI.photoEditor.removeBg.constants.Config;
import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

public final class RatioAdListener implements AdDismissListener, AdErrorListener {

    public final RatioActivity activity;

    public RatioAdListener(RatioActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {
        RatioActivity a = activity;
        Log.d("ContentValues", "onAdDismiss");
        // selectedIndex must already hold the chosen option when the ad ends, since both callbacks
        // read it here.
        a.loadDetailList(a.selectedIndex);
        // Hiding all three lists leaves the options layout as the only visible panel.
        a.optionsList.setVisibility(View.GONE);
        a.stickerList.setVisibility(View.GONE);
        a.cropList.setVisibility(View.GONE);
        View optionsLayout = a.optionsLayout;
        Config.iVisible(optionsLayout);
        View iv = a.findViewById(R.id.ivClose);
        // The close button appears with the panel so the user can leave it.
        iv.setVisibility(View.VISIBLE);
        // The error path performs the same UI steps but leaves this flag as it was.
        a.adReady = true;
    }

    @Override
    public final void onAdError() {
        RatioActivity a = activity;
        Log.d("ContentValues", "onAdError");
        a.loadDetailList(a.selectedIndex);
        a.optionsList.setVisibility(View.GONE);
        a.stickerList.setVisibility(View.GONE);
        a.cropList.setVisibility(View.GONE);
        View optionsLayout = a.optionsLayout;
        Config.iVisible(optionsLayout);
        View iv = a.findViewById(R.id.ivClose);
        iv.setVisibility(View.VISIBLE);
    }
}
