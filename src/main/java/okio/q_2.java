package okio;

import android.content.Context;

/**
 * App helpers under a library-looking name.
 */
public final class q_2 {

    /** dp to whole pixels for this screen. */
    public static int c(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
