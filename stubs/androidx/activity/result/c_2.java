// Stand-in for R8-outlined helpers placed in androidx.activity.result.
package androidx.activity.result;

import android.util.Log;

public final class c_2 {
    /** Hands a menu provider on; the providers of this stand-in hold nothing to run. */
    public static void v(Object provider) {
    }

    /** Logs message + value as a warning under tag. */
    public static void w(String message, int value, String tag) {
        Log.w(tag, message + value);
    }
}
