package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.AI.photoEditor.removeBg.activities.PickerActivity;
import com.AI.photoEditor.removeBg.constants.SelectorSettings;
import com.AI.photoEditor.removeBg.model.ImageItem;
import com.AI.photoEditor.removeBg.model.ImageListContent;

/**
 * Tap on a picker picture: selects or unselects it, up to SelectorSettings.mMaxImageNumber
 * pictures, then redraws the row and the Done label.
 */
public final class BitmapApplyTask implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final ImageItem item;
    public final int position;
    public final PhotoItemViewHolder holder;

    public BitmapApplyTask(MediaAdapter adapter, ImageItem item, int position, PhotoItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (!ImageListContent.isImageSelected(item.path)
                && ImageListContent.SELECTED_IMAGES.size() >= SelectorSettings.mMaxImageNumber) {
            Toast.makeText(view.getContext(), "You can select up to " + SelectorSettings.mMaxImageNumber
                    + " pictures", Toast.LENGTH_SHORT).show();
            return;
        }
        ImageListContent.toggleImageSelected(item.path);
        adapter.notifyItemChanged(position);
        // For picture grids the adapter's data is the PickerActivity.
        ((PickerActivity) adapter.data).updateDoneButton();
    }
}
