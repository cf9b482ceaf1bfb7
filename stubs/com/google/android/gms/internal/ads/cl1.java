// Stand-in for a merged library internal (obfuscated name): a kind-tagged delegate handed to Fresco's native loader and Tink's registry.
package com.google.android.gms.internal.ads;

public final class cl1 {
    public final int kind;

    public cl1(int kind) {
        this.kind = kind;
    }
}
