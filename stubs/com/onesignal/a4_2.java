// Stand-in for the OneSignal v4 SDK's static entry point (obfuscated name; no push service here): it keeps its settings and sends nothing.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class a4_2 {
    public static z3_2 g;
    public static z3_2 f;
    public static Context b;
    public static String appId;
    // Notification-opened handler set by the app.
    public static Object m;
    // True while opened notifications wait for a handler; none arrive here.
    public static boolean n;
    public static final a4_2 C = new a4_2();
    public static final r_2 timeController = new r_2();
    // Session trackers, keyed by influence type.
    public Object a;

    public static void z(Context context) {
        b = context.getApplicationContext();
    }

    public static void Q(String id) {
        appId = id;
    }

    public static void b(z3_2 level, String message, Throwable error) {
        Log.println(level == z3_2.WARN ? Log.WARN : Log.DEBUG, "OneSignal", message);
    }

    public static void h() {
        n = false;
    }

    public static r_2 n() {
        return timeController;
    }
}
