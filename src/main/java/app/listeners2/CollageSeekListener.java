/*
 * Drives a collage seek bar. Type 0 sets the grid padding, type 1 sets the corner radius, and any
 * other type sets the opacity of the selected sticker. Every type echoes the progress as a
 * percentage in the shared tvValue label, which is shown while the thumb is dragged and hidden
 * when it is released.
 */
package app.listeners2;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.CollageActivity;

import sticker.StickerItem;

public final class CollageSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CollageActivity activity;
    /**
     * Fixed per instance, so each listener serves a single seek bar role.
     */
    public final int type;

    public CollageSeekListener(CollageActivity collageActivity, int i) {
        this.type = i;
        this.activity = collageActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.type) {
            case 0: {
                // The raw progress goes to the view unchanged, so its range is whatever maximum
                // the seek bar allows.
                this.activity.collageView.setCollagePadding(i);
                TextView textView = (TextView) this.activity.findViewById(R.id.tvValue);
                // The label only appends a percent sign without scaling, so progress 35 shows "35
                // %".
                textView.setText(i + " %");
                return;
            }
            case 1: {
                this.activity.collageView.setCollageRadian(i);
                TextView textView = (TextView) this.activity.findViewById(R.id.tvValue);
                textView.setText(i + " %");
                return;
            }
            default: {
                TextView textView = (TextView) this.activity.findViewById(R.id.tvValue);
                textView.setText(i + " %");
                // With no sticker selected the label still updates, but nothing else changes.
                StickerItem currentSticker = this.activity.collageView.getCurrentSticker();
                if (currentSticker != null) {
                    currentSticker.setOpacity(i);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // All three branches do the same thing, so the label appears for any seek bar that uses
        // this listener.
        switch (this.type) {
            case 0:
                this.activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                return;
            case 1:
                this.activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                return;
            default:
                this.activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                this.activity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                return;
            case 1:
                this.activity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                return;
            default:
                this.activity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                return;
        }
    }
}
