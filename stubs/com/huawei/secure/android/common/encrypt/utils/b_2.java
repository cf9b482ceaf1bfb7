// Stand-in for the Huawei secure library's log helper (obfuscated name; not served here).
package com.huawei.secure.android.common.encrypt.utils;

import android.util.Log;

public final class b_2 {
    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
