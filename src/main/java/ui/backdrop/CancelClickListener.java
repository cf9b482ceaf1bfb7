/*
 * Handles the panel's close button: it calls config.apply(), passes the config to the host
 * BackdropActivity's applyFilter, and then removes the activity's effectController fragment.
 */
package ui.backdrop;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.AI.photoEditor.removeBg.activities.BackdropActivity;

final public class CancelClickListener implements View.OnClickListener {
    public final BackdropAdjustFragment fragment;

    public CancelClickListener(BackdropAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.i("CLICKED", "cancelBtn");
        // This apply() call is the only step that differs from ConfirmClickListener.
        this.fragment.config.apply();

        BackdropActivity activity = (BackdropActivity) this.fragment.requireActivity();
        activity.applyFilter(this.fragment.config);
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.getClass();
        FragmentTransaction transaction = fm.beginTransaction();
        // Removes whatever fragment the activity stores in effectController, so the panel closes
        // only when that field refers to it.
        transaction.remove(activity.effectController);
        transaction.commit();


    }
}
