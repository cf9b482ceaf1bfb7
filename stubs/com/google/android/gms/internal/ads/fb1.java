// Stand-in for Tink's XChaCha20Poly1305KeyFormat proto (library internal, obfuscated name): 1 version.
package com.google.android.gms.internal.ads;

public final class fb1 extends ProtoMessage {
    public static fb1 A(ProtoMessage bytes, rc1 registry) throws md1 {
        return new fb1().read(bytes);
    }
}
