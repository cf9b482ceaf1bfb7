// Stand-in for Tink's AesGcmKey.Builder (library internal, obfuscated name): b parameters, c key bytes, d id.
package com.google.android.gms.internal.ads;

public final class m4_2 {
    public Object b;
    public Object c;
    public Object d;

    public m4_2(int kind) {
    }

    public u71 u() {
        return new u71((r51) b, (mp0) c, (Integer) d);
    }
}
