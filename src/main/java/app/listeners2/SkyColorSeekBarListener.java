/*
 * Two sky-screen colour bars, chosen by mode. Mode 0 tints coverView with a brightness matrix
 * built here. Other modes set backgroundView's filter to the value b_2.a returns. Both map
 * progress to progress - 100 and show tvValue only while dragging.
 */
package app.listeners2;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.SkyActivity;

public final class SkyColorSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final SkyActivity activity;

    public SkyColorSeekBarListener(SkyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                AppUtils.setPrefixedText(progress, " %", (TextView) activity.findViewById(R.id.tvValue));
                int bri = 0;
                // Progress 100 gives 0, 150 gives 50 and 30 gives -70.
                if (progress != 100) {
                    bri = progress - 100;
                }
                ImageView imageView = activity.coverView;
                // Brightness: shift the RGB channels by the offset, clamped to [-100, 100].
                ColorMatrix matrix = new ColorMatrix();
                float offset = Math.min(100.0F, Math.max(-100.0F, bri));
                if (offset != 0.0F) {
                    // Keeps each channel and adds offset to red, green and blue, leaving alpha
                    // alone. Offset 50 turns (100, 100, 100) into (150, 150, 150), with channel
                    // values capped at 255.
                    matrix.postConcat(new ColorMatrix(new float[]{1.0F, 0.0F, 0.0F, 0.0F, offset, 0.0F, 1.0F, 0.0F,
                            0.0F, offset, 0.0F, 0.0F, 1.0F, 0.0F, offset, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, 1.0F}));
                }
                // At offset 0 the matrix stays identity, so setting the filter still replaces any
                // earlier tint.
                imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
                break;
            default:
                AppUtils.setPrefixedText(progress, " %", (TextView) activity.findViewById(R.id.tvValue));
                int bri2 = 0;
                if (progress != 100) {
                    bri2 = progress - 100;
                }
                activity.backgroundView.setColorFilter(com.facebook.imagepipeline.nativecode.b_2.a(bri2));
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                break;
            default:
                activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                activity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                break;
            default:
                activity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                break;
        }
    }
}
