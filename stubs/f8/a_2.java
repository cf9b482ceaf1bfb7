// Stand-in for Play Core's AppUpdateInfo (obfuscated name; not served here).
package f8;

import android.app.PendingIntent;

public final class a_2 {
    // Update availability: 1 = none, 2 = available, 3 = developer-triggered update in progress.
    public int a = 1;
    // Set once the update flow was started.
    public boolean h;

    public PendingIntent a(o_2 options) {
        // No update is ever offered here.
        return null;
    }
}
