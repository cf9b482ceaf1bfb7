// Stand-in for a Google Mobile Ads background task (ads SDK).
package com.google.android.gms.ads.internal.util;

public abstract class zzb {
    public abstract void zza();
}
