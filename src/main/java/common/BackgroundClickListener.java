package common;

import android.view.View;

import com.AI.photoEditor.removeBg.activities.EraseActivity;

/**
 * A tap on the erase screen's background shows or hides the tinted original behind the canvas,
 * so the erased parts can be seen against it.
 */
public class BackgroundClickListener implements View.OnClickListener {
    public final EraseActivity activity;

    public BackgroundClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        View spare = activity.spareImageView;
        if (spare != null) {
            spare.setVisibility(spare.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
