/*
 * Cancels the dialog whose button was clicked, whatever the button index.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
