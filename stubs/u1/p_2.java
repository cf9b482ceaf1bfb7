// Stand-in for WorkManager's Logger: c = debug, d = error.
package u1;

import android.util.Log;

/**
 * Logs each message straight to Logcat, debug included; WorkManager's own logger drops debug lines
 * unless its logging level allows them.
 */
public class p_2 {
    private static final p_2 INSTANCE = new p_2();

    public static p_2 e() {
        return INSTANCE;
    }

    public void c(String tag, String message, Throwable... throwables) {
        Log.d(tag, message, throwables.length > 0 ? throwables[0] : null);
    }

    public void d(String tag, String message) {
        Log.e(tag, message);
    }
}
