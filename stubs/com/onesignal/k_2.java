// Stand-in for OneSignal's logger (obfuscated name; not served here).
package com.onesignal;

import android.util.Log;

public final class k_2 {
    public void d(String message) {
        Log.d("OneSignal", message);
    }
}
