// Stand-in for a Google Mobile Ads loader that holds its ad listener (ads SDK).
package com.google.android.gms.ads.internal.client;

public class zzew {
    public zzbh a;
}
