// Stand-in for Play Core's AppUpdateManager (obfuscated name; not served here).
package f8;

import android.content.Context;

public final class e_2 {
    public final Context b;
    public final k_2 a = new k_2();

    public e_2(Context context) {
        this.b = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
