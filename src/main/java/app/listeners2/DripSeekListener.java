/*
 * Reacts to one of two seek bars on the drip screen, chosen by mode. Mode 0 sets the background's
 * brightness through a color filter built from the progress. Any other mode sets how far the drip
 * result is softened. At 0 it shows the stored result bitmap directly; any other value goes
 * through processWithProgress. The touch start and stop callbacks do nothing.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.AI.photoEditor.removeBg.activities.DripActivity;

public final class DripSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final DripActivity activity;

    public DripSeekListener(DripActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0: {
                // Progress is offset by 100, so 100 is neutral. For example, progress 40 gives -60
                // and 150 gives 50.
                int brightValue = 0;
                if (progress != 100) {
                    brightValue = progress - 100;
                }
                activity.bgView.setColorFilter(com.facebook.imagepipeline.nativecode.b_2.a(brightValue));
                break;
            }
            default: {
                DripActivity a = activity;
                if (progress == 0) {
                    // At zero nothing is processed: the static result bitmap also becomes the
                    // static original and is shown as is.
                    Bitmap b = DripActivity.resultBitmap;
                    DripActivity.originalBitmap = b;
                    activity.imageView.setImageBitmap(b);
                } else {
                    a.processWithProgress(DripActivity.resultBitmap, progress);
                }
                break;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
