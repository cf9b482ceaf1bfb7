// Stand-in for the Google Mobile Ads signal client (PendingTask case 3): no ads service answers here.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;

public class zp0 {
    public final Context a;
    public final String b;
    public final String c;
    public final Object e = new LinkedBlockingQueue<s7_2>();

    public zp0(Context a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** The signals to use when none arrived. */
    public static s7_2 c() {
        return new s7_2("0000000000000000000000000000000000000000000000000000000000000000", new s7_2.Info(false, -2));
    }
}
