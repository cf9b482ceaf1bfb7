/*
 * Opens ProActivity from HomeActivity when the attached view is clicked, without asking for a
 * result.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.HomeActivity;
import com.AI.photoEditor.removeBg.activities.ProActivity;

public final class ProClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ProClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        // HomeActivity is not finished here, so it stays on the back stack underneath.
        homeActivity.startActivity(new Intent(homeActivity, ProActivity.class));
    }
}
