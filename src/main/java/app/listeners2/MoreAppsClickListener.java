/*
 * Opens a fixed apps web page on click in a viewer chosen by the system. If no activity can handle
 * the intent, it tries once more, and if that also throws ActivityNotFoundException it logs a
 * warning instead of crashing.
 */
package app.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.HomeActivity;

public final class MoreAppsClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public MoreAppsClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        Log.d("qq", "moreApp");
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://studio.example/apps"));
            homeActivity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            try {
                // The retry uses the same URI as the first attempt.
                homeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://studio.example/apps")));
            } catch (ActivityNotFoundException exception2) {
                Log.w("qq", "No activity to open more apps", exception2);
            }
        }
        // This line is reached on every path, so the drawer is reset whether or not a page opened.
        homeActivity.resetDrawer();
    }
}
