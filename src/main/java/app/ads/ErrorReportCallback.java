/*
 * Receives an ad error callback and forwards the error's zzb text, with the context captured at
 * construction, to zzaw.a. A null error returns without forwarding anything.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzcz;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.zzaw;

public final class ErrorReportCallback extends zzcz {

    public final zzaw utils;
    public final Context context;

    public ErrorReportCallback(zzaw adUtil, Context context2) {

        utils = adUtil;
        context = context2;
    }

    @Override
    public final void zze(zze adError) {

        String str;
        if (adError == null) {
            return;
        }

        str = adError.zzb;

        // Both boolean arguments are passed as true on every call.
        zzaw.a(true, true, str, this.context);
    }
}
