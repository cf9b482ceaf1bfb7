// Stand-in for the Google Mobile Ads logger (ads SDK): writes to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class wu {
    private static final String TAG = "Ads";

    public static void zze(String message) {
        Log.d(TAG, message);
    }

    public static void zzh(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void zzj(String message) {
        Log.w(TAG, message);
    }

    public static void zzk(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
