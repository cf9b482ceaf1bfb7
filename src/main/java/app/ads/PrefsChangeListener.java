/*
 * Reacts to a shared-preference change by walking the manager's zzcb entries while holding the
 * manager's lock. For every entry whose map holds this listener's key with a set containing the
 * changed preference name, it calls zzI(false) on zzt.zzo().b().
 */
package app.ads;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzcb;
import com.google.android.gms.ads.internal.util.zzcd;
import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.Set;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final zzcd manager;
    public final String key;

    public PrefsChangeListener(zzcd prefsManager, String str) {

        manager = prefsManager;
        key = str;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {

        synchronized (manager) {

            for (zzcb entry : (ArrayList<zzcb>) manager.b) {

                String str2 = key;

                // The set lookup runs only after containsKey succeeds. A change matched by several
                // entries triggers zzI once per matching entry.
                if (entry.zza.containsKey(str2) && ((Set<String>) entry.zza.get(str2)).contains(str)) {
                    zzt.zzo().b().zzI(false);
                }
            }
        }
    }
}
