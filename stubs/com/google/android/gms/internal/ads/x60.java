// Stand-in for a Google Mobile Ads consumer (ads SDK internal, obfuscated name): takes one value.
package com.google.android.gms.internal.ads;

public interface x60 {
    void zza(Object value);
}
