package ui.backdrop;

import android.view.View;

import com.AI.photoEditor.removeBg.activities.AdjustActivity;

/**
 * Done on the adjust screen's panel: keeps the values, closes the panel and shows the tool list.
 */
public final class ThreeSeekConfirmListener implements View.OnClickListener {
    public final ThreeSeekBarFragment fragment;

    public ThreeSeekConfirmListener(ThreeSeekBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((AdjustActivity) fragment.requireActivity()).openToolFragment(fragment.config);
    }
}
