// Stand-in for an obfuscated Analytics flag supplier: b.a.zza() gives the flag set.
package com.google.android.gms.internal.measurement;

public final class u7_2 {
    public static final u7_2 b = new u7_2();
    public final u7_2 a = this;

    public Object zza() {
        return new v7_2();
    }
}
