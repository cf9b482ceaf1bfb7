// Stand-in for androidx.multidex's MultiDex.install (not served here): API 21+ loads every dex file itself.
package progress;

import android.content.Context;

public final class ProgressLabels {
    public static void install(Context context) {
    }
}
