// Stand-in for the Google Mobile Ads error-report callback (ads SDK internal).
package com.google.android.gms.ads.internal.client;

public abstract class zzcz {
    public abstract void zze(zze adError);
}
