// Stand-in for the Google Mobile Ads debug-logging state (ads SDK internal): two flags under one lock.
package com.google.android.gms.internal.ads;

public final class uu {
    public static final Object b = new Object();
    public static boolean c;
    public static boolean d;
}
