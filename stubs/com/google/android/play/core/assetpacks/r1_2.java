// Stand-in for Play Asset Delivery's service (MultiTask case 23).
package com.google.android.play.core.assetpacks;

import java.util.Map;

public interface r1_2 {
    /** Reports the installed packs. */
    androidx.emoji2.text.t_2 a(Map installedPacks);
}
