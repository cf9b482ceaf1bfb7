// Stand-in for a Google Mobile Ads preference watch (ads SDK internal): preference file names to watched keys.
package com.google.android.gms.ads.internal.util;

import java.util.HashMap;
import java.util.Map;

public class zzcb {
    public final Map zza = new HashMap();
}
