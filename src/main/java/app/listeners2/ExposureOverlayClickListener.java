/*
 * On click, marks the ExposureActivity as showing the original, shows the iOverlay view and
 * removes oSet from the layout with GONE.
 */
package app.listeners2;

import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.ExposureActivity;

public final class ExposureOverlayClickListener implements View.OnClickListener {
    public final ExposureActivity activity;

    public ExposureOverlayClickListener(ExposureActivity exposureActivity) {
        this.activity = exposureActivity;
    }

    @Override
    public void onClick(View view) {
        ExposureActivity exposureActivity = this.activity;
        // This listener only sets showingOriginal to true and never resets it.
        exposureActivity.showingOriginal = true;
        exposureActivity.findViewById(R.id.iOverlay).setVisibility(View.VISIBLE);
        exposureActivity.findViewById(R.id.oSet).setVisibility(View.GONE);
    }
}
