/*
 * Click handler that opens ProActivity and then calls resetDrawer on the home activity.
 * startActivity only queues the new screen, so the reset still runs on the current one.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.HomeActivity;
import com.AI.photoEditor.removeBg.activities.ProActivity;

public final class HomeProClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeProClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ProActivity.class));
        activity.resetDrawer();
    }
}
