package app.listeners2;

import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.CollageActivity;
import com.AI.photoEditor.removeBg.constants.Config;

/**
 * Click on ivClose: shows the main tools again and hides the open sub panel.
 */
public final class CollageCloseClickListener implements View.OnClickListener {
    public final CollageActivity activity;

    public CollageCloseClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Config.iVisible(activity.mosaicRecycler);
        activity.listLayout.setVisibility(View.GONE);
        // The close button hides itself together with the sub panel, so only the main tools remain
        // visible.
        activity.findViewById(R.id.ivClose).setVisibility(View.GONE);
    }
}
