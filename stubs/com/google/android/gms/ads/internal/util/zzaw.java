// Stand-in for the Google Mobile Ads debug reporter (ads SDK internal): the report goes to the log.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.util.Log;

public final class zzaw {
    public static void a(boolean isError, boolean neutralOnly, String message, Context context) {
        Log.println(isError ? Log.ERROR : Log.INFO, "Ads", String.valueOf(message));
    }
}
