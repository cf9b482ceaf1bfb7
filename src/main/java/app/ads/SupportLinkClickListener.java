/*
 * Click handler for the alert's Learn More button that passes a fixed support-page URI and the
 * source alert's context to zzs.zzR.
 */
package app.ads;

import android.content.DialogInterface;
import android.net.Uri;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

public final class SupportLinkClickListener implements DialogInterface.OnClickListener {

    /**
     * Only this alert's context is read, when the click arrives.
     */
    public final ErrorAlertRunnable source;

    public SupportLinkClickListener(ErrorAlertRunnable eventDifference) {

        source = eventDifference;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        zzt.zzp();
        zzs.zzR(source.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
    }
}
