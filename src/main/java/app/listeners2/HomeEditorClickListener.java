/*
 * Click handler for the home screen's editor entry. The selected tool is set to EDITOR before
 * checkPremiumThenStart is called with the activity.
 */
package app.listeners2;

import android.view.View;

import com.AI.photoEditor.removeBg.activities.HomeActivity;
import com.AI.photoEditor.removeBg.tools.HomeTools;

public final class HomeEditorClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeEditorClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedTool = HomeTools.EDITOR;
        HomeActivity.checkPremiumThenStart(activity);
    }
}
