// Stand-in for Tink's AesGcmKey proto (library internal, obfuscated name): 1 version, 2 key bytes.
package com.google.android.gms.internal.ads;

public final class q91 extends ProtoMessage {
    public static q91 A(ProtoMessage bytes, rc1 registry) throws md1 {
        return new q91().read(bytes);
    }
}
