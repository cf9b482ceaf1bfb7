// Stand-in for the Google Mobile Ads service locator (ads SDK internal): error reporting goes to the log, ad settings stay local.
package com.google.android.gms.ads.internal;

import android.util.Log;

import com.google.android.gms.ads.internal.util.zzs;

public final class zzt {
    private static final zzt INSTANCE = new zzt();
    private static final zzs UTILS = new zzs();
    public boolean debugSignalsEnabled;

    public static zzs zzp() {
        return UTILS;
    }

    public static zzt zzo() {
        return INSTANCE;
    }

    /** Reports an exception from the named place. */
    public void f(String where, Throwable t) {
        Log.w("Ads", where, t);
    }

    /** The ad settings. */
    public zzt b() {
        return this;
    }

    public void zzI(boolean enabled) {
        debugSignalsEnabled = enabled;
    }
}
