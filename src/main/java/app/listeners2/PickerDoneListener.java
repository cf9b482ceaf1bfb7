/*
 * Finishes the image picker on click and returns the static ImageListContent.SELECTED_IMAGES list
 * under the extra key selector_results.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.PickerActivity;
import com.AI.photoEditor.removeBg.model.ImageListContent;

public final class PickerDoneListener implements View.OnClickListener {
    public final PickerActivity activity;

    public PickerDoneListener(PickerActivity pickerActivity) {
        this.activity = pickerActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("selector_results", ImageListContent.SELECTED_IMAGES);
        PickerActivity pickerActivity = this.activity;
        // -1 is Activity.RESULT_OK. The result is set before finish so that the calling activity
        // receives it.
        pickerActivity.setResult(-1, intent);
        pickerActivity.finish();
    }
}
