// Stand-in for the Google Mobile Ads signal collector (PendingTask case 3).
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class g9_2 {
    public final Context a;
    public final ExecutorService b;
    public final boolean n;
    public s7_2 j;
    public Future k;

    public g9_2(Context a, ExecutorService b, boolean n) {
        this.a = a;
        this.b = b;
        this.n = n;
    }
}
