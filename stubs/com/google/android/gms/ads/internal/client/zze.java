// Stand-in for the Google Mobile Ads error record (ads SDK internal): its message.
package com.google.android.gms.ads.internal.client;

public class zze {
    public String zzb;
}
