package app.listeners2;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.SeekBar;

import com.AI.photoEditor.removeBg.activities.FrameActivity;

/**
 * Colour slider of the frame screen: 100 leaves the frame as it is, any other value tints it
 * with a hue taken from the slider's position.
 */
public final class FrameSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FrameActivity activity;

    public FrameSeekListener(FrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress == 100) {
            activity.profileImageView.clearColorFilter();
            return;
        }
        float hue = 360f * progress / Math.max(1, seekBar.getMax());
        activity.profileImageView.setColorFilter(Color.HSVToColor(new float[]{hue % 360f, 0.8f, 1f}), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
