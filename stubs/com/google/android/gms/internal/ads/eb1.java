// Stand-in for Tink's XChaCha20Poly1305Key proto (library internal, obfuscated name): 1 version, 2 key bytes.
package com.google.android.gms.internal.ads;

public final class eb1 extends ProtoMessage {
    public static eb1 A(ProtoMessage bytes, rc1 registry) throws md1 {
        return new eb1().read(bytes);
    }
}
