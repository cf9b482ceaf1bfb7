// Stand-in for a Google Mobile Ads listener (ads SDK internal, obfuscated name); no ad SDK runs here.
package com.google.android.gms.internal.ads;

public interface h50 {
    void a(Object error);
}
