/*
 * Click handler shared by the ad dialog's buttons; the action code fixed at construction decides
 * what a click does. It either only closes the dialog, asks the owner to play an ad first, or
 * starts ProActivity from the dialog's context. Every path ends by dismissing the dialog.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.ProActivity;

public final class DialogButtonListener implements View.OnClickListener {

    // 0 = close, 1 = watch ad, anything else = open the upgrade screen
    public final int action;
    public final AdDialog dialog;

    public DialogButtonListener(AdDialog context, int value) {
        action = value;
        dialog = context;
    }

    @Override
    public final void onClick(View view) {
        AdDialog adDialog;
        int i = action;

        adDialog = dialog;
        switch (i) {

            case 0:

                adDialog.dismiss();
                break;

            case 1:

                // The owner is notified before dismissal, while the dialog is still showing.
                adDialog.owner.onWatchAd();
                adDialog.dismiss();
                break;

            default:

                Context context = adDialog.context;

                Intent intent = new Intent(context, ProActivity.class);
                context.startActivity(intent);
                adDialog.dismiss();
                break;
        }
    }
}
