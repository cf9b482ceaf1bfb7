// Stand-in for a Tink primitive wrapper (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

public final class c81 {
    public final int kind;

    public c81(int kind) {
        this.kind = kind;
    }
}
