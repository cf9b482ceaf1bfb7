package ui.backdrop;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.a_2;
import androidx.fragment.app.m0_2;

import com.AI.photoEditor.removeBg.activities.BackdropActivity;

/**
 * Done handler. It hands the fragment's current config to the activity and then runs a transaction
 * on the activity's effectController.
 */
final public class ConfirmClickListener implements View.OnClickListener {
    public final BackdropAdjustFragment fragment;

    public ConfirmClickListener(BackdropAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.i("CLICKED", "confirmBtn");
        // Throws ClassCastException if K() returns anything other than a BackdropActivity.
        BackdropActivity activity = (BackdropActivity) this.fragment.K();
        activity.applyFilter(this.fragment.config);
        m0_2 fm = activity.v();
        fm.getClass();
        a_2 transaction = new a_2(fm);
        transaction.i(activity.effectController);
        transaction.d(false);
    }
}
