// Stand-in for a Play Core failure callback singleton: the failure is logged.
package c5;

import android.util.Log;

public final class l_2 {
    public static final l_2 i = new l_2();

    public void onFailure(Exception e) {
        Log.e("AssetPackManager", "Could not sync active asset packs.", e);
    }
}
