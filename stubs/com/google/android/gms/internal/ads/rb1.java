// Stand-in for a Tink AEAD primitive (library internal, obfuscated name): made from its key.
package com.google.android.gms.internal.ads;

public final class rb1 {
    public final Object key;

    public rb1(Object key) {
        this.key = key;
    }
}
