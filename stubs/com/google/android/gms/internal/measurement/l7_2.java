// Stand-in for the Play services measurement flag holder (library internal, obfuscated name): hands out the flags.
package com.google.android.gms.internal.measurement;

public final class l7_2 {
    public static final l7_2 b = new l7_2();

    public Object zza() {
        return n7_2.g;
    }
}
