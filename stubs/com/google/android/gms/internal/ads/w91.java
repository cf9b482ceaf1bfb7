// Stand-in for Tink's AesGcmSivKeyFormat proto (library internal, obfuscated name): field 1 key size.
package com.google.android.gms.internal.ads;

public final class w91 extends ProtoMessage {
    public static yc1 z() {
        return new yc1(new w91());
    }

    public static void C(w91 format, int keySize) {
        format.set(1, keySize);
    }
}
