// Stand-in for the Google Mobile Ads debug-logging refresher (ads SDK internal): no ad SDK runs here, so nothing is refreshed.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public final class zzd {
    public static void zza(Context context) {
    }
}
