// Stand-in for an obfuscated Google Mobile Ads internal callback.
package com.google.android.gms.internal.ads;

public interface c6_2 {
    void a(e6_2 value);
}
