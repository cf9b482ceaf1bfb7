// Stand-in for an obfuscated Analytics flag check; no flags are read here.
package com.google.android.gms.internal.measurement;

public final class x9 {
    public static void b() {
    }
}
