// Stand-in for the ads SDK signal reporter (ads SDK internal): the report goes to the log.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.Log;
import android.util.Pair;

import java.util.Arrays;

public final class zzf {
    public static void zzc(Object reporter, Object info, String action, Pair... params) {
        Log.w("Ads", action + " " + Arrays.toString(params));
    }
}
