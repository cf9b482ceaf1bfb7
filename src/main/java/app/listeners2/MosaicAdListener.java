/*
 * Ad callbacks for MosaicActivity: on dismissal or error the template at selectedIndex is shown,
 * but only dismissal sets adShown.
 */
package app.listeners2;

import android.util.Log;

import com.AI.photoEditor.removeBg.activities.MosaicActivity;
import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

public final class MosaicAdListener implements AdDismissListener, AdErrorListener {

    public final MosaicActivity activity;

    /**
     * The number argument is not stored.
     */
    public MosaicAdListener(MosaicActivity activity, int number) {

        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {

        MosaicActivity activity = this.activity;
        Log.d("ContentValues", "onAdDismiss");

        // The template is shown before adShown is set, so any check of adShown inside showTemplate
        // sees its earlier value.
        activity.showTemplate(activity.selectedIndex);
        activity.adShown = true;
    }

    @Override
    public final void onAdError() {

        MosaicActivity activity = this.activity;
        Log.d("ContentValues", "onAdError");

        activity.showTemplate(activity.selectedIndex);

    }
}
