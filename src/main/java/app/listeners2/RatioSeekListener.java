/*
 * Maps a seek bar value onto RatioActivity's ratioImage. Kind 0 sets equal padding on all four
 * sides, any other kind sets equal margins, and both show the raw progress in valueText.
 */
package app.listeners2;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.AI.photoEditor.removeBg.activities.RatioActivity;

public final class RatioSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final RatioActivity activity;
    public final int kind;

    public RatioSeekListener(RatioActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int i = this.kind;
        RatioActivity activity = this.activity;
        switch (i) {
            case 0:
                // The pixel amount comes from okio.q_2.c applied to progress, not from progress
                // itself, while valueText still shows the raw number.
                int padding = okio.q_2.c(progress, activity);
                activity.ratioImage.setPadding(padding, padding, padding, padding);
                activity.valueText.setText("" + progress);
                return;
            default:
                int margin = okio.q_2.c(progress, activity);
                // The cast needs ratioImage's layout params to be FrameLayout.LayoutParams, or it
                // throws ClassCastException; setLayoutParams is called again so the changed
                // margins are applied.
                ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) activity.ratioImage.getLayoutParams();
                layoutParams.setMargins(margin, margin, margin, margin);
                activity.ratioImage.setLayoutParams(layoutParams);
                activity.valueText.setText("" + progress);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
