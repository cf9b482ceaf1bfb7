// Stand-in for Play Core's logger (obfuscated name; not served here): formats and hands on to android.util.Log.
package k8;

import android.util.Log;

import java.util.Locale;

public final class a_2 {
    public final String tag;

    public a_2(String tag) {
        this.tag = "PlayCore:" + tag;
    }

    static String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(Locale.US, message, args);
    }

    /** Error. */
    public void b(String message, Object... args) {
        Log.e(tag, format(message, args));
    }

    /** Info. */
    public void d(String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    /** Warning. */
    public void e(String message, Object... args) {
        Log.w(tag, format(message, args));
    }
}
