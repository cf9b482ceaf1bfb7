/*
 * Click handler that forwards any click on its view to the ProActivity's back-press handling,
 * ignoring which view was clicked.
 */
package app.listeners2;

import android.view.View;

import com.AI.photoEditor.removeBg.activities.ProActivity;

public final class BackClickListener implements View.OnClickListener {

    public final ProActivity activity;

    public BackClickListener(ProActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
