// Stand-in for Play Core's provider of the app update manager (obfuscated name; not served here).
package k8;

import android.content.Context;

public final class k_2 implements j_2 {
    public final Context context;
    public f8.e_2 manager;

    public k_2(Context context) {
        this.context = context;
    }

    @Override
    public synchronized Object zza() {
        if (manager == null) {
            manager = new f8.e_2(context);
        }
        return manager;
    }
}
