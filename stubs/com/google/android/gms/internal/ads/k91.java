// Stand-in for Tink's AesEaxKey proto (library internal, obfuscated name): 1 version, 2 params (1 IV size), 3 key bytes.
package com.google.android.gms.internal.ads;

public final class k91 extends ProtoMessage {
    public static k91 A(ProtoMessage bytes, rc1 registry) throws md1 {
        return new k91().read(bytes);
    }
}
