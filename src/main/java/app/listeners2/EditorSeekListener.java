/*
 * Maps an editor seek bar onto a drawing or sticker setting. Type 0 sets brush opacity, type 1
 * sets brush size, and any other type sets the current sticker's opacity. Each case does nothing
 * when its target is null.
 */
package app.listeners2;

import android.widget.SeekBar;

import com.AI.photoEditor.removeBg.activities.EditorActivity;

import drawing.BrushView;
import drawing.DrawController;
import sticker.StickerItem;

public final class EditorSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final EditorActivity activity;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public EditorSeekListener(EditorActivity editorActivity, int i) {
        this.type = i;
        this.activity = editorActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int type = this.type;
        EditorActivity editorActivity = this.activity;
        switch (type) {
            case 0:
                BrushView opacityBrushView = (BrushView) editorActivity.drawController.brushView;
                if (opacityBrushView != null) {
                    // Progress is treated as a percentage and scaled to the 0 to 255 paint alpha
                    // range. For example, 50 gives 127.5, which is truncated to 127.
                    opacityBrushView.setPaintOpacity((int) ((i / 100.0d) * 255.0d));
                    return;
                }
                return;
            case 1:
                DrawController drawController = editorActivity.drawController;
                // Brush size is offset by 10, so progress 0 still gives a 10-unit brush and
                // progress 40 gives 50.
                float f = i + 10;
                BrushView brushView = (BrushView) drawController.brushView;
                if (brushView != null) {
                    brushView.setBrushSize(f);
                    return;
                }
                return;
            default:
                StickerItem currentSticker = editorActivity.photoEditorView.getCurrentSticker();
                if (currentSticker != null) {
                    // Unlike the brush cases, the raw progress is passed here without scaling.
                    currentSticker.setOpacity(i);
                    return;
                }
                return;
        }
    }
}
