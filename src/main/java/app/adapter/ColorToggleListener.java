/*
 * Handles taps on color rows by moving the adapter's selection. Row 0 flips the palette
 * orientation; any other row tints the activity's images and background with the tapped color
 * pair. The adapter's callback must be an ArtActivity, whose hasResult and selectedMode are kept
 * in step with the reversed flag of the adapter installed here.
 */
package app.adapter;

import android.view.View;

import com.AI.photoEditor.removeBg.activities.ArtActivity;

public final class ColorToggleListener implements View.OnClickListener {

    public final ColorHolder holder;

    public ColorToggleListener(ColorHolder holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        ColorAdapter2 adapter = holder.adapter;

        int removed = adapter.selectedIndex;
        adapter.selectedIndex = this.holder.getPosition();
        adapter.notifyItemChanged(removed);
        adapter.notifyItemChanged(adapter.selectedIndex);
        ColorCallback callback = adapter.callback;
        ValueHolder strokeColor = adapter.strokeColors.get(adapter.selectedIndex);
        ValueHolder fillColor = adapter.fillColors.get(adapter.selectedIndex);
        // the first entry swaps the stroke and fill palettes
        if (this.holder.getPosition() == 0) {
            ArtActivity artActivity = (ArtActivity) callback;
            // Each tap on row 0 toggles the mode. When hasResult is true, it becomes mode 2 with a
            // reversed adapter; when false, it becomes mode 1 with a normal one. Either new
            // adapter starts again at selectedIndex 1.
            if (artActivity.hasResult) {
                artActivity.hasResult = false;
                artActivity.selectedMode = 2;
                artActivity.colorList.setAdapter(new ColorAdapter2(artActivity, true));
                return;
            }
            artActivity.hasResult = true;
            artActivity.selectedMode = 1;
            artActivity.colorList.setAdapter(new ColorAdapter2(artActivity,  false));
            return;
        }
        ArtActivity artActivity2 = (ArtActivity) callback;
        // Mode 2 goes with reversed adapters, whose swatch stroke is the stroke color and whose
        // fill is the fill color. The images therefore take the stroke and the layout the fill,
        // and mode 1 mirrors this. Any other mode value applies nothing.
        if (artActivity2.selectedMode == 2) {
            artActivity2.backImage.setColorFilter(strokeColor.value);
            artActivity2.frontImage.setColorFilter(strokeColor.value);
            artActivity2.squareLayout.setBackgroundColor(fillColor.value);
            return;
        }
        if (artActivity2.selectedMode == 1) {
            artActivity2.backImage.setColorFilter(fillColor.value);
            artActivity2.frontImage.setColorFilter(fillColor.value);
            artActivity2.squareLayout.setBackgroundColor(strokeColor.value);
        }
    }
}
