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
        // The folder button toggles the panel: an open panel slides down, a hidden one slides up.
        if (activity.folderPanel.getVisibility() == View.VISIBLE) {
            activity.folderPanel.setVisibility(View.GONE);
            activity.folderPanel.startAnimation(activity.slideDownAnimation);
        } else {
            activity.folderPanel.setVisibility(View.VISIBLE);
            activity.folderPanel.startAnimation(activity.slideUpAnimation);
        }
    }
}
