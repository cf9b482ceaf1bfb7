package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.AI.photoEditor.removeBg.constants.Config;

/**
 * Click handler chosen by kind. 0: the exit dialog's "discard", which closes the dialog and the
 * screen.
 */
public final class ProgressLabels implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;
    public final Activity activity;

    public ProgressLabels(Dialog dialog, int kind, Activity activity) {
        this.dialog = dialog;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                Config.dismissDialogAndFinish(dialog, activity, view);
        }
    }
}
