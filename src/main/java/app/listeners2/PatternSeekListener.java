/*
 * Rotates or scales PatternActivity's background image from a seek bar. Type 0 controls rotation
 * and any other type controls scale.
 */
package app.listeners2;

import android.widget.SeekBar;

import com.AI.photoEditor.removeBg.activities.PatternActivity;

public final class PatternSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final PatternActivity activity;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public PatternSeekListener(PatternActivity patternActivity, int i) {
        this.type = i;
        this.activity = patternActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int type = this.type;
        PatternActivity patternActivity = this.activity;
        switch (type) {
            case 0:
                // Progress 50 is the neutral position; each side maps to a full turn
                if (i <= 50) {
                    // The math is integer. Progress 25 gives (25 * -360) / 50 = -180 degrees,
                    // progress 0 gives -360, and progress 50 gives 0.
                    patternActivity.bgImage.setRotation(((50 - i) * (-360)) / 50);
                    return;
                } else {
                    patternActivity.bgImage.setRotation(((i - 50) * 360) / 50);
                    return;
                }
            default:
                // Scale grows linearly from 1.0 at progress 0. Progress 20 doubles the size and
                // progress 40 triples it.
                float f = (i / 20.0f) + 1.0f;
                patternActivity.bgImage.setScaleX(f);
                patternActivity.bgImage.setScaleY(f);
                return;
        }
    }
}
