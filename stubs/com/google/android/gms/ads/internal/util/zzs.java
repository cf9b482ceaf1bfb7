// Stand-in for the Google Mobile Ads UI utilities (ads SDK internal): the main-thread handler, a dialog builder and opening a link.
package com.google.android.gms.ads.internal.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class zzs {
    public static final Handler zza = new Handler(Looper.getMainLooper());

    public static AlertDialog.Builder zzH(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static void zzR(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
