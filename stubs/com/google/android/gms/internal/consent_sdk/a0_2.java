// Stand-in for the UMP consent SDK's main-thread check.
package com.google.android.gms.internal.consent_sdk;

import android.os.Looper;

public final class a0_2 {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method is not called on the main thread.");
        }
    }
}
