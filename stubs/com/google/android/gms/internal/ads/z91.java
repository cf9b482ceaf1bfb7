// Stand-in for Tink's ChaCha20Poly1305KeyFormat proto (library internal, obfuscated name): it has no fields.
package com.google.android.gms.internal.ads;

public final class z91 extends ProtoMessage {
    public static z91 z(ProtoMessage bytes, rc1 registry) throws md1 {
        return new z91().read(bytes);
    }
}
