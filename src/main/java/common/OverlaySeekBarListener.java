/*
 * Each kind casts the stored activity to its own screen type, so a listener built with a kind that
 * doesn't match its activity fails with ClassCastException on its first event. Kinds 0, 1, 3 and 4
 * act on every progress change. Kind 5 acts only once the finger lifts, and any other kind does
 * nothing at all.
 */
package common;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.ExposureActivity;
import com.AI.photoEditor.removeBg.activities.FilterActivity;
import com.AI.photoEditor.removeBg.activities.MosaicActivity;
import com.AI.photoEditor.removeBg.activities.OverlayActivity;
import com.AI.photoEditor.removeBg.activities.SketchActivity;

import app.listeners2.AppUtils;

/**
 * Slider listener of the effect screens. Kind 0: Exposure blend opacity; 1: Filter strength;
 * 3: Mosaic brush size; 4: Overlay opacity; 5: Sketch amount, applied when the drag ends.
 */
public final class OverlaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Activity activity;

    public OverlaySeekBarListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            // Opacity is the bar's share of its maximum; progress 50 of a max of 100 gives alpha
            // 0.5.
            case 0:
                ((ExposureActivity) activity).imageMain.setAlpha(progress / (float) seekBar.getMax());
                return;
            case 1:
                FilterActivity filterActivity = (FilterActivity) activity;
                TextView valueView = filterActivity.findViewById(R.id.tvValue);
                // The label shows the raw progress with a " %" suffix and is made visible on the
                // first change.
                AppUtils.setPrefixedText(progress, " %", valueView);
                valueView.setVisibility(View.VISIBLE);
                // Intensity is scaled to 0..1, so 75 becomes 0.75, and the preview is then
                // rendered again with it.
                filterActivity.filterEffect.setIntensity(progress / 100.0f);
                FilterActivity.refreshPreview(filterActivity);
                return;
            // The brush size is the raw progress value, with no scaling.
            case 3:
                ((MosaicActivity) activity).mosaicView.setBrushBitmapSize(progress);
                return;
            // ImageView.setImageAlpha takes 0 to 255, and the progress is passed to it unchanged.
            case 4:
                ((OverlayActivity) activity).effectView.setImageAlpha(progress);
                return;
            // Kind 5 falls here too, because it only acts in onStopTrackingTouch.
            default:
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (kind == 5) {
            // The sketch is rebuilt once per drag, since each pass blurs the whole picture.
            SketchActivity sketchActivity = (SketchActivity) activity;
            // The filter gets the activity's own progress field together with the bar's final
            // position. Its result is kept in sketchBitmap and then shown.
            sketchActivity.sketchBitmap = sketchActivity.sketchFilter.j(sketchActivity.progress, seekBar.getProgress());
            sketchActivity.photoView.setImageBitmap(sketchActivity.sketchBitmap);
        }
    }
}
