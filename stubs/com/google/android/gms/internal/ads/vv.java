// Stand-in for the Google Mobile Ads overlay view callback.
package com.google.android.gms.internal.ads;

public abstract class vv implements qv {
    public abstract void onWindowVisibilityChanged(int visibility);
}
