// Stand-in for Tink's AesEaxKey.Builder (library internal, obfuscated name): b parameters, c key bytes, d id.
package com.google.android.gms.internal.ads;

import app.crypto.CryptoKey;

public final class gs0 {
    public Object b;
    public Object c;
    public Object d;

    public gs0(int kind, int unused) {
    }

    public CryptoKey h() {
        return new CryptoKey(b, (Integer) d, (mp0) c);
    }
}
