// Stand-in for Tink's AesGcmKeyFormat proto (library internal, obfuscated name): field 1 key size, field 2 version.
package com.google.android.gms.internal.ads;

public final class s91 extends ProtoMessage {
    public static yc1 z() {
        return new yc1(new s91());
    }

    public static void C(s91 format, int keySize) {
        format.set(1, keySize);
    }

    public static s91 B(ProtoMessage bytes, rc1 registry) throws md1 {
        return new s91().read(bytes);
    }
}
