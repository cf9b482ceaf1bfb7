/*
 * Handles the panel's done button by passing the fragment's config to the host BackdropActivity's
 * applyFilter and then removing the activity's effectController fragment.
 */
package ui.backdrop;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.AI.photoEditor.removeBg.activities.BackdropActivity;

final public class ConfirmClickListener implements View.OnClickListener {
    public final BackdropAdjustFragment fragment;

    public ConfirmClickListener(BackdropAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.i("CLICKED", "confirmBtn");
        // Throws ClassCastException if requireActivity() returns anything other than a BackdropActivity.
        BackdropActivity activity = (BackdropActivity) this.fragment.requireActivity();
        // config already holds every value the seek bars wrote through setValue, so no values are
        // copied here.
        activity.applyFilter(this.fragment.config);
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.getClass();
        FragmentTransaction transaction = fm.beginTransaction();
        // Removal goes through effectController rather than this.fragment, so the two must refer
        // to the same fragment for the panel to close.
        transaction.remove(activity.effectController);
        transaction.commit();
    }
}
