/*
 * Click handler that sets the overlay activity's firstPick flag to true, shows the iOverlay view
 * and hides oSet.
 */
package app.listeners2;

import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.OverlayActivity;

public final class OverlayShowClickListener implements View.OnClickListener {
    private final OverlayActivity overlay;

    public OverlayShowClickListener(OverlayActivity overlayActivity) {
        this.overlay = overlayActivity;
    }

    @Override
    public void onClick(View view) {
        OverlayActivity overlayActivity = this.overlay;
        overlayActivity.firstPick = true;
        overlayActivity.findViewById(R.id.iOverlay).setVisibility(View.VISIBLE);
        overlayActivity.findViewById(R.id.oSet).setVisibility(View.GONE);
    }
}
