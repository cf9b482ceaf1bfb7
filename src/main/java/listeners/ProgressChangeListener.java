package listeners;

import android.widget.SeekBar;

import com.AI.photoEditor.removeBg.activities.SquareActivity;

import imaging.AssetUtils;

/**
 * Blur slider of the square screen (kind 6): the background is blurred again at the new radius,
 * at least 1.
 */
public final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final SquareActivity activity;
    public final int kind;

    public ProgressChangeListener(SquareActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SquareActivity a = activity;
        a.squareView.setImageBitmap(AssetUtils.blurBitmap(a.sourceBitmap, Math.max(1, progress), a.getApplication()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
