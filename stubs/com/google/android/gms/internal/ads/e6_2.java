// Stand-in for an obfuscated Google Mobile Ads internal: the value a c6_2 callback receives.
package com.google.android.gms.internal.ads;

public class e6_2 {
}
