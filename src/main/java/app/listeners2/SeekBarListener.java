/*
 * Drives the adjustment sliders of DessyActivity: while a slider moves, its progress is shown in
 * tvValue with a percent suffix and copied into one activity field chosen by kind. On release,
 * tvValue is hidden and DessyActivity.applyAdjustments redraws the preview from every stored
 * value, so values pile up during a drag and the image work runs once per release. Kinds 0 and 1
 * both set hardness and copy the value onto the other hardness slider, so the two sliders stay in
 * step.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.DessyActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Kind picks the field: 0 and 1 set hardness, 2 amount, 3 strength, 4 smoothness, and any
     * other value opacity.
     */
    public final int kind;
    /**
     * The activity whose fields this listener writes while dragging and reads back on release.
     */
    public final DessyActivity activity;

    public SeekBarListener(DessyActivity dessyActivity, int i) {
        this.kind = i;
        this.activity = dessyActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int i2 = this.kind;
        DessyActivity dessyActivity = this.activity;
        // A kind outside 0 to 4 falls to default and sets opacity, so kind 7 behaves like kind 5.
        switch (i2) {
            case 0:
                AppUtils.setPrefixedText(i, " %", (TextView) dessyActivity.findViewById(R.id.tvValue));
                // Hardness never goes below 1: progress 0 stores 1, while progress 40 stores 40.
                if (i != 0) {
                    dessyActivity.hardness = i;
                } else {
                    dessyActivity.hardness = 1;
                }
                // The other slider gets the raw progress, not the clamped value, so at 0 it shows
                // 0 while hardness is 1; if that slider's listener copies back, the echoed value
                // is unchanged and SeekBar does not report it, which ends the loop.
                dessyActivity.hardness2SeekBar.setProgress(i);
                return;
            case 1:
                AppUtils.setPrefixedText(i, " %", (TextView) dessyActivity.findViewById(R.id.tvValue));
                if (i != 0) {
                    dessyActivity.hardness = i;
                } else {
                    dessyActivity.hardness = 1;
                }
                dessyActivity.hardnessSeekBar.setProgress(i);
                return;
            case 2:
                AppUtils.setPrefixedText(i, " %", (TextView) dessyActivity.findViewById(R.id.tvValue));
                // Unlike hardness, amount, strength, smoothness and opacity keep 0 as 0.
                dessyActivity.amount = i;
                return;
            case 3:
                AppUtils.setPrefixedText(i, " %", (TextView) dessyActivity.findViewById(R.id.tvValue));
                dessyActivity.strength = i;
                return;
            case 4:
                AppUtils.setPrefixedText(i, " %", (TextView) dessyActivity.findViewById(R.id.tvValue));
                dessyActivity.smoothness = i;
                return;
            default:
                AppUtils.setPrefixedText(i, " %", (TextView) dessyActivity.findViewById(R.id.tvValue));
                dessyActivity.opacity = i;
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Every branch shows tvValue, so the label appears for any kind once a drag starts.
        switch (this.kind) {
            case 0:
                this.activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                return;
            case 1:
                this.activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                return;
            case 2:
                this.activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                return;
            case 3:
                this.activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                return;
            case 4:
                this.activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                return;
            default:
                this.activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Every branch runs the same steps: hide the label, then pass all current values to
        // applyAdjustments.
        switch (this.kind) {
            case 0: {
                DessyActivity dessyActivity = this.activity;
                dessyActivity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                // The bitmap, preview and pixel buffer are read from the activity at release time,
                // so a replaced resultBitmap or buffer is picked up on the next release.
                Bitmap bitmap = dessyActivity.resultBitmap;
                ImageView imageView = dessyActivity.previewView;
                int[] pixels = dessyActivity.fillPixels3;
                // bit1 and bit go first; WorkerThread kind 0 sets them to the copied result
                // bitmap's height and width and fills fillPixels3 from it, so that work must
                // finish before a release. offset is passed unchanged because no slider here sets
                // it.
                DessyActivity.applyAdjustments(dessyActivity.bit1, dessyActivity.bit, dessyActivity.hardness, dessyActivity.amount, dessyActivity.strength, dessyActivity.smoothness, dessyActivity.offset, dessyActivity.opacity, bitmap, imageView, dessyActivity, pixels);
                return;
            }
            case 1: {
                DessyActivity dessyActivity = this.activity;
                dessyActivity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                Bitmap bitmap = dessyActivity.resultBitmap;
                ImageView imageView = dessyActivity.previewView;
                int[] pixels = dessyActivity.fillPixels3;
                DessyActivity.applyAdjustments(dessyActivity.bit1, dessyActivity.bit, dessyActivity.hardness, dessyActivity.amount, dessyActivity.strength, dessyActivity.smoothness, dessyActivity.offset, dessyActivity.opacity, bitmap, imageView, dessyActivity, pixels);
                return;
            }
            case 2: {
                DessyActivity dessyActivity = this.activity;
                dessyActivity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                Bitmap bitmap = dessyActivity.resultBitmap;
                ImageView imageView = dessyActivity.previewView;
                int[] pixels = dessyActivity.fillPixels3;
                DessyActivity.applyAdjustments(dessyActivity.bit1, dessyActivity.bit, dessyActivity.hardness, dessyActivity.amount, dessyActivity.strength, dessyActivity.smoothness, dessyActivity.offset, dessyActivity.opacity, bitmap, imageView, dessyActivity, pixels);
                return;
            }
            case 3: {
                DessyActivity dessyActivity = this.activity;
                dessyActivity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                Bitmap bitmap = dessyActivity.resultBitmap;
                ImageView imageView = dessyActivity.previewView;
                int[] pixels = dessyActivity.fillPixels3;
                DessyActivity.applyAdjustments(dessyActivity.bit1, dessyActivity.bit, dessyActivity.hardness, dessyActivity.amount, dessyActivity.strength, dessyActivity.smoothness, dessyActivity.offset, dessyActivity.opacity, bitmap, imageView, dessyActivity, pixels);
                return;
            }
            case 4: {
                DessyActivity dessyActivity = this.activity;
                dessyActivity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                Bitmap bitmap = dessyActivity.resultBitmap;
                ImageView imageView = dessyActivity.previewView;
                int[] pixels = dessyActivity.fillPixels3;
                DessyActivity.applyAdjustments(dessyActivity.bit1, dessyActivity.bit, dessyActivity.hardness, dessyActivity.amount, dessyActivity.strength, dessyActivity.smoothness, dessyActivity.offset, dessyActivity.opacity, bitmap, imageView, dessyActivity, pixels);
                return;
            }
            default: {
                DessyActivity dessyActivity = this.activity;
                dessyActivity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                Bitmap bitmap = dessyActivity.resultBitmap;
                ImageView imageView = dessyActivity.previewView;
                int[] pixels = dessyActivity.fillPixels3;
                DessyActivity.applyAdjustments(dessyActivity.bit1, dessyActivity.bit, dessyActivity.hardness, dessyActivity.amount, dessyActivity.strength, dessyActivity.smoothness, dessyActivity.offset, dessyActivity.opacity, bitmap, imageView, dessyActivity, pixels);
                return;
            }
        }
    }
}
