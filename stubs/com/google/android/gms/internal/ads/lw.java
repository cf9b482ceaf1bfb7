// Stand-in for a Google Mobile Ads view holder (PendingTask case 5).
package com.google.android.gms.internal.ads;

public class lw {
    public qv f;
}
