// Stand-in for androidx.core's ContentInfoCompat builder (below API 31) and a sender-id helper.
package k0;

import android.content.ClipData;

public class e_2 {
    public ClipData a;
    public int b;

    public e_2(ClipData clip, int source) {
        this.a = clip;
        this.b = source;
    }

    /** The app's default sender id. */
    public static String h(Object app) {
        return String.valueOf(app);
    }
}
