package app.textedit;

import android.widget.SeekBar;

/**
 * One slider of the text screen. Kind 0 sets the background radius, 1 the text opacity, 2 the
 * horizontal padding, 3 the vertical padding, 4 the background opacity and 5 the text size; the
 * value is shown on the slider's label and the preview is redrawn.
 */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextFragment fragment;
    public final int kind;

    public SeekListener(TextFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextFragment f = this.fragment;
        String value = String.valueOf(progress);
        switch (this.kind) {
            case 0:
                f.textStyle.backgroundRadius = progress;
                f.radiusLabel.setText(value);
                break;
            case 1:
                f.textStyle.textAlpha = progress;
                f.colorLabel.setText(value);
                break;
            case 2:
                f.textStyle.paddingWidth = progress;
                f.widthLabel.setText(value);
                break;
            case 3:
                f.textStyle.paddingHeight = progress;
                f.heightLabel.setText(value);
                break;
            case 4:
                f.textStyle.backgroundAlpha = progress;
                f.backgroundLabel.setText(value);
                break;
            default:
                f.textStyle.textSize = progress;
                f.sizeLabel.setText(value);
                break;
        }
        f.updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
