// Stand-in for the Google Mobile Ads flag reader (ads SDK internal): answers a flag's value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.ye;

public final class zzba {
    private static final zzba INSTANCE = new zzba();

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object a(ye flag) {
        return flag.value();
    }
}
