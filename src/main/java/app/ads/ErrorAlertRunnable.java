/*
 * Builds and shows an alert dialog for a stored message when run. The title depends on whether the
 * message is an error. The buttons are either a single neutral Dismiss or a Dismiss plus a Learn
 * More button that opens a support page through SupportLinkClickListener.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

public final class ErrorAlertRunnable implements Runnable {

    public final Context context;
    public final String message;
    public final boolean isError;
    /**
     * When true the dialog gets only the neutral Dismiss button and no link button.
     */
    public final boolean neutralOnly;

    public ErrorAlertRunnable(Context activity, String str, boolean z, boolean z2) {

        context = activity;
        message = str;
        isError = z;
        neutralOnly = z2;
    }

    @Override
    public final void run() {

        zzt.zzp();
        AlertDialog.Builder builder = zzs.zzH(context);
        builder.setMessage(message);

        if (isError) {
            builder.setTitle("Error");
        } else {
            builder.setTitle("Info");
        }
        if (neutralOnly) {
            builder.setNeutralButton("Dismiss", null);
        } else {
            // The listener keeps this runnable so it can read its context when the button is
            // clicked.
            builder.setPositiveButton("Learn More", new SupportLinkClickListener(this));
            builder.setNegativeButton("Dismiss", null);
        }
        builder.create().show();
    }
}
