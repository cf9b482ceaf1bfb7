package app.listeners2;

import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.RatioActivity;

/**
 * Restores the list view: the option and sticker lists become visible, while the options layout
 * and close button are removed from layout (8, GONE).
 */
public final class RatioShowClickListener implements View.OnClickListener {
    public final RatioActivity activity;

    public RatioShowClickListener(RatioActivity ratioActivity) {
        this.activity = ratioActivity;
    }

    @Override
    public final void onClick(View view) {
        RatioActivity ratioActivity = this.activity;
        ratioActivity.optionsList.setVisibility(0);
        ratioActivity.stickerList.setVisibility(0);
        ratioActivity.optionsLayout.setVisibility(8);
        ratioActivity.findViewById(R.id.ivClose).setVisibility(8);
    }
}
