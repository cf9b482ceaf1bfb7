package com.google.android.gms.internal.measurement;

import android.content.res.Resources;

/**
 * The app's dp to px helper.
 */
public final class p3_2 {
    public static int e(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Firebase Rpc's reply (library copy): a finished task holding the reply bundle. */
    public static e7.o_2 f(android.os.Bundle reply) {
        return new e7.o_2(reply);
    }
}
