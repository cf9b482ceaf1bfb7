// Stand-in for the Google Mobile Ads preference watcher (ads SDK internal): its list of watches.
package com.google.android.gms.ads.internal.util;

import java.util.ArrayList;

public class zzcd {
    public final ArrayList b = new ArrayList();
}
