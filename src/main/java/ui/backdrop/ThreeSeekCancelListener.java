package ui.backdrop;

import android.view.View;

import com.AI.photoEditor.removeBg.activities.AdjustActivity;

/**
 * Close on the adjust screen's panel: puts the values back as they were when it opened, closes
 * the panel and shows the tool list.
 */
public final class ThreeSeekCancelListener implements View.OnClickListener {
    public final ThreeSeekBarFragment fragment;

    public ThreeSeekCancelListener(ThreeSeekBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.config.apply();
        ((AdjustActivity) fragment.requireActivity()).openToolFragment(fragment.config);
    }
}
