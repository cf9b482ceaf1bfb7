/*
 * Hides the iMosaic and ivClose views of MosaicActivity on click, using GONE so both stop taking
 * layout space; it keeps no state and restores neither view.
 */
package app.listeners2;

import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.MosaicActivity;

public final class MosaicHideClickListener implements View.OnClickListener {
    public final MosaicActivity activity;

    public MosaicHideClickListener(MosaicActivity mosaicActivity) {
        this.activity = mosaicActivity;
    }

    @Override
    public void onClick(View view) {
        MosaicActivity mosaicActivity = this.activity;
        mosaicActivity.findViewById(R.id.iMosaic).setVisibility(View.GONE);
        mosaicActivity.findViewById(R.id.ivClose).setVisibility(View.GONE);
    }
}
