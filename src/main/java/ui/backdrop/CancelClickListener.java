package ui.backdrop;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.a_2;
import androidx.fragment.app.m0_2;

import com.AI.photoEditor.removeBg.activities.BackdropActivity;

/**
 * Close handler. It uses the same activity path as the confirm handler, with one extra step on
 * config first.
 */
final public class CancelClickListener implements View.OnClickListener {
    public final BackdropAdjustFragment fragment;

    public CancelClickListener(BackdropAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.i("CLICKED", "cancelBtn");
        // config.apply() runs before the config reaches applyFilter. The confirm handler has no
        // such step.
        this.fragment.config.apply();

        BackdropActivity activity = (BackdropActivity) this.fragment.K();
        activity.applyFilter(this.fragment.config);
        m0_2 fm = activity.v();
        fm.getClass();
        a_2 transaction = new a_2(fm);
        transaction.i(activity.effectController);
        transaction.d(false);


    }
}
