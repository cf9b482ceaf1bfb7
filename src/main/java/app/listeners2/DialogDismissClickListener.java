/*
 * Closes the given dialog when its view is clicked: kinds 0 and 1 call dismiss directly, and any
 * other kind passes the dialog and the clicked view to Config.dismissDialog instead.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.CollageActivity;
import com.AI.photoEditor.removeBg.activities.EditorActivity;
import com.AI.photoEditor.removeBg.constants.Config;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = CollageActivity.DEFAULT_INDEX;
                this.dialog.dismiss();
                return;
            case 1:
                int i2 = EditorActivity.DEFAULT_FLAG;
                this.dialog.dismiss();
                return;
            default:
                // Only this branch uses the clicked view.
                Config.dismissDialog(this.dialog, view);
                return;
        }
    }
}
