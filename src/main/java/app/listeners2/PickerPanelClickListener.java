package app.listeners2;

import android.view.View;

import com.AI.photoEditor.removeBg.activities.PickerActivity;

public final class PickerPanelClickListener implements View.OnClickListener {
    public final PickerActivity activity;

    public PickerPanelClickListener(PickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both branches leave the folder panel visible. The slide-up animation plays only if the
        // panel was not visible before.
        if (activity.folderPanel.getVisibility() == View.VISIBLE) {
            activity.folderPanel.setVisibility(View.VISIBLE);
        } else {
            activity.folderPanel.setVisibility(View.VISIBLE);
            activity.folderPanel.startAnimation(activity.slideUpAnimation);
        }
    }
}
