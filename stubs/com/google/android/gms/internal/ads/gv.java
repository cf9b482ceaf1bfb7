// Stand-in for an obfuscated Google Mobile Ads internal that receives e6_2 values; no ad SDK runs here.
package com.google.android.gms.internal.ads;

public class gv {
    public void c(e6_2 value) {
    }
}
