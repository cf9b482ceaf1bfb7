/*
 * Seek-bar listener that regenerates the blur view's source image from BlurActivity.originalBitmap
 * for one of nine effect modes chosen at construction. Every mode starts from the original bitmap,
 * so effects do not stack as the slider moves; each change replaces the previous result. When the
 * drag ends, onStopTrackingTouch resets the view's touch mode and refreshes its matrix and shader.
 */
package app.listeners2;

import android.widget.SeekBar;

import params.EffectParams;
import app.textedit.MultiTypeWrapper;
import app.style.StyleSpec;
import com.AI.photoEditor.removeBg.activities.BlurActivity;
import imaging.AssetUtils;
import app.drawing.ScaledPoint;
import filters.FilterProcessor;
import processor.EffectProcessor;
import imaging.AssetUtils;

public final class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final BlurActivity activity;
    /**
     * Values 0 to 8 select an effect; any other value makes onProgressChanged do nothing.
     */
    public final int modeNumber;

    public BlurSeekListener(BlurActivity activity, int modeNumber) {

        this.activity = activity;
        this.modeNumber = modeNumber;
    }

    // Each mode rebuilds the blur view's source bitmap from the original with a different effect
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.modeNumber == 0) {
            // Progress is passed straight through as the blur amount, together with the
            // application context.
            BlurActivity.blurView.sourceBitmap = AssetUtils.blurBitmap(BlurActivity.originalBitmap, progress, activity.getApplication());
        } else if (this.modeNumber == 1) {

            BlurActivity.blurView.sourceBitmap = AssetUtils.apply(BlurActivity.originalBitmap, 6, progress);
        } else if (this.modeNumber == 2) {
            // The work is handed to a BlurTask, so this branch does not assign sourceBitmap
            // itself; each change starts a new task.
            new BlurTask(this.activity, 2).execute(new Void[0]);

        } else if (this.modeNumber == 3) {
            // A new EffectProcessor is created on every change and stored on the activity,
            // replacing any earlier one.
            activity.imageEditor = new EffectProcessor(activity);
            activity.imageEditor.setImage(BlurActivity.originalBitmap);
            EffectParams brightnessFilter = new EffectParams(1);
            brightnessFilter.setLevel(progress);
            activity.imageEditor.setFilter(brightnessFilter);
            BlurActivity.blurView.sourceBitmap = activity.imageEditor.getFilteredBitmap();
        } else if (this.modeNumber == 4) {
            // Three layers are built through MultiTypeWrapper, each contributing its target
            // ScaledPoint; only the y values of the first two follow progress, as progress and
            // progress + 20.
            ScaledPoint[] layerArr = new ScaledPoint[3];
            MultiTypeWrapper dTWrapper = new MultiTypeWrapper(2, (StyleSpec) null);
            dTWrapper.setX(48.0f);
            dTWrapper.setY((float) progress);
            layerArr[0] = (ScaledPoint) dTWrapper.target;
            dTWrapper = new MultiTypeWrapper(2, (StyleSpec) null);
            dTWrapper.setX(48.0f);
            dTWrapper.setScale(24.0f);
            dTWrapper.setY((float) progress + 20.0f);
            layerArr[1] = (ScaledPoint) dTWrapper.target;
            dTWrapper = new MultiTypeWrapper(1, (StyleSpec) null);
            dTWrapper.setX(8.0f);
            dTWrapper.setY(6.0f);
            layerArr[2] = (ScaledPoint) dTWrapper.target;
            BlurActivity.blurView.sourceBitmap = FilterProcessor.process(BlurActivity.originalBitmap, layerArr);
        } else if (this.modeNumber == 5) {
            activity.imageEditor = new EffectProcessor(this.activity);
            activity.imageEditor.setImage(BlurActivity.originalBitmap);
            // Same flow as mode 3, with parameter type 0 instead of 1.
            EffectParams contrast = new EffectParams(0);
            contrast.setLevel(progress);
            activity.imageEditor.setFilter(contrast);
            BlurActivity.blurView.sourceBitmap = activity.imageEditor.getFilteredBitmap();
        } else if (this.modeNumber == 6) {
            // Both layers take progress as their scale; they differ only in the second one's y of
            // 9.
            ScaledPoint[] layerArr = new ScaledPoint[2];
            MultiTypeWrapper dTWrapper = new MultiTypeWrapper(1, (StyleSpec) null);
            dTWrapper.setX(24.0f);
            dTWrapper.setScale((float) progress);
            layerArr[0] = (ScaledPoint) dTWrapper.target;
            dTWrapper = new MultiTypeWrapper(1, (StyleSpec) null);
            dTWrapper.setX(24.0f);
            dTWrapper.setY(9.0f);
            dTWrapper.setScale((float) progress);
            layerArr[1] = (ScaledPoint) dTWrapper.target;
            BlurActivity.blurView.sourceBitmap = FilterProcessor.process(BlurActivity.originalBitmap, layerArr);
        } else if (this.modeNumber == 7) {
            // Four layers: progress feeds the second layer's scale, the third's strength, and the
            // fourth's y and strength.
            ScaledPoint[] layerArr = new ScaledPoint[4];
            MultiTypeWrapper dTWrapper = new MultiTypeWrapper(3, (StyleSpec) null);
            dTWrapper.setX(32.0f);
            layerArr[0] = (ScaledPoint) dTWrapper.target;
            dTWrapper = new MultiTypeWrapper(1, (StyleSpec) null);
            dTWrapper.setX(32.0f);
            dTWrapper.setScale((float) progress);
            layerArr[1] = (ScaledPoint) dTWrapper.target;
            dTWrapper = new MultiTypeWrapper(3, (StyleSpec) null);
            dTWrapper.setX(32.0f);
            dTWrapper.setScale(0.0f);
            ((ScaledPoint) dTWrapper.target).strength = (float) progress;
            layerArr[2] = (ScaledPoint) dTWrapper.target;
            dTWrapper = new MultiTypeWrapper(1, (StyleSpec) null);
            dTWrapper.setX(16.0f);
            dTWrapper.setY((float) progress);
            dTWrapper.setScale(0.0f);
            ((ScaledPoint) dTWrapper.target).strength = (float) progress;
            layerArr[3] = (ScaledPoint) dTWrapper.target;
            BlurActivity.blurView.sourceBitmap = FilterProcessor.process(BlurActivity.originalBitmap, layerArr);
        } else if (this.modeNumber == 8) {
            // Ignores progress, so every change produces the same inverted image.
            BlurActivity.blurView.sourceBitmap = activity.invertBitmap(BlurActivity.originalBitmap);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // Runs once per drag, after the last progress change, so the matrix and shader are
        // refreshed only when the finger lifts.
        BlurActivity.blurView.touchMode = 0;
        BlurActivity.blurView.refreshMatrixValues();
        BlurActivity.blurView.updateShader();
    }
}
