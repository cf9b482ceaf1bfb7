// Stand-in for a Google Mobile Ads view holder (PendingTask case 4).
package com.google.android.gms.internal.ads;

public class pv {
    public qv p;
}
