package app.listeners2;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.AI.photoEditor.removeBg.activities.DripActivity;

/**
 * Shows the picture that the smoothing thread left in result[0] once its dialog closes.
 */
public final class DripDismissListener implements DialogInterface.OnDismissListener {
    public final DripActivity activity;
    public final Bitmap[] result;

    public DripDismissListener(DripActivity activity, Bitmap[] result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.imageView.setImageBitmap(result[0]);
    }
}
