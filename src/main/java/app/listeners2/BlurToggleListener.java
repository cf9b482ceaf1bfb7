/*
 * Puts BlurActivity into its configuration state: sets isConfigShown, hides the iBlur view and
 * shows iConfig; nothing in this listener switches back.
 */
package app.listeners2;

import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.BlurActivity;

public final class BlurToggleListener implements View.OnClickListener {
   public final BlurActivity activity;

   public BlurToggleListener(BlurActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      BlurActivity activity = this.activity;
      activity.isConfigShown = true;
      activity.findViewById(R.id.iBlur).setVisibility(View.GONE);
      activity.findViewById(R.id.iConfig).setVisibility(View.VISIBLE);
   }
}
