// Stand-in for OneSignal's in-app message view (PendingTask default case); in-app messages never show here.
package com.onesignal;

import android.view.View;

public class g0_2 {
    public View q;
    public n_2 s;
    public int p;
    public int n;

    /** The page height clamped to the display: at least 0 and at most maxHeight minus margins. */
    public int c(int height, int maxHeight, int margins) {
        return Math.max(0, Math.min(height, maxHeight - margins));
    }
}
