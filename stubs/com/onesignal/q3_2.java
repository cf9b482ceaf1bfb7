// Stand-in for OneSignal's WorkManager access (obfuscated name; not served here): no work is scheduled.
package com.onesignal;

import android.content.Context;

import java.util.List;

public final class q3_2 {
    public static q3_2 s(Context context) {
        return new q3_2();
    }

    public void N(String uniqueName, List requests) {
    }
}
