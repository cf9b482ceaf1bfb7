/*
 * Returns RatioActivity from its options panel to its lists on click: optionsList and stickerList
 * are shown, and optionsLayout and the ivClose icon are hidden.
 */
package app.listeners2;

import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.RatioActivity;

public final class RatioShowClickListener implements View.OnClickListener {
    public final RatioActivity activity;

    public RatioShowClickListener(RatioActivity ratioActivity) {
        this.activity = ratioActivity;
    }

    @Override
    public final void onClick(View view) {
        RatioActivity ratioActivity = this.activity;
        ratioActivity.optionsList.setVisibility(View.VISIBLE);
        ratioActivity.stickerList.setVisibility(View.VISIBLE);
        ratioActivity.optionsLayout.setVisibility(View.GONE);
        // The close icon is looked up by id on each click instead of being kept in a field.
        ratioActivity.findViewById(R.id.ivClose).setVisibility(View.GONE);
    }
}
