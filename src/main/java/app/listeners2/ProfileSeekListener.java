/*
 * Drives the background view and a percentage label from one of two seek bars, chosen by mode.
 * Mode 0 rotates the background, and any other mode changes its brightness through a color filter.
 * Both modes update the label on every change. They show the label when a drag starts and hide it
 * again on release, so the value is visible only while touching.
 */
package app.listeners2;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.BaseActivity;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.ProfileActivity;

public final class ProfileSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final ProfileActivity activity;

    public ProfileSeekListener(ProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0: {
                ProfileActivity a = activity;
                AppUtils.setPrefixedText(progress, " %", a.findViewById(R.id.tvValue));
                // Progress 0..100 maps to a rotation of -360..360 degrees around the midpoint
                if (progress <= 50) {
                    // Progress 25 gives (50-25)*-360/50 = -180. Progress 0 gives -360 and 50 gives
                    // 0. Integer division truncates toward zero, so 49 gives -7 rather than -7.2.
                    int deg = ((50 - progress) * -360) / 50;
                    a.backgroundView.setRotation(deg);
                } else {
                    // Progress 75 gives 25*360/50 = 180, and 100 gives 360. The float result is
                    // cast to int, so 51 gives 7 rather than 7.2.
                    float rotation = progress - 50;
                    int deg = (int) ((rotation * 360) / 50);
                    a.backgroundView.setRotation(deg);
                }
                break;
            }
            default: {
                ProfileActivity a = activity;
                AppUtils.setPrefixedText(progress, " %", a.findViewById(R.id.tvValue));
                // The same offset as the drip screen's brightness bar: 100 is neutral, and for
                // example 30 gives -70.
                int brightValue = 0;
                if (progress != 100) {
                    brightValue = progress - 100;
                }
                a.backgroundView.setColorFilter(com.facebook.imagepipeline.nativecode.b_2.a(brightValue));
                break;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: {
                // Both branches do the same thing, so the label appears for any mode as soon as
                // the thumb is touched.
                BaseActivity a = activity;
                TextView t = a.findViewById(R.id.tvValue);
                t.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                BaseActivity a2 = activity;
                TextView t2 = a2.findViewById(R.id.tvValue);
                t2.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: {
                // Hiding on release means the label never stays on screen after a drag ends.
                BaseActivity a = activity;
                TextView t = a.findViewById(R.id.tvValue);
                t.setVisibility(View.GONE);
                break;
            }
            default: {
                BaseActivity a2 = activity;
                TextView t2 = a2.findViewById(R.id.tvValue);
                t2.setVisibility(View.GONE);
                break;
            }
        }
    }
}
