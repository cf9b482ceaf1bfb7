package app.listeners2;

import android.app.Dialog;
import android.view.View;

/**
 * "Cancel" in the language dialog: closes the dialog.
 */
public final class CancelDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
