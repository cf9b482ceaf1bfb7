// Stand-in for Tink's AesCtrHmacAeadKey proto (library internal, obfuscated name): 1 version, 2 AES-CTR key (1 version, 3 params with 1 IV size, 4 key bytes), 3 HMAC key (1 version, 3 params with 1 tag size and 3 hash name, 4 key bytes).
package com.google.android.gms.internal.ads;

public final class a91 extends ProtoMessage {
    public static a91 A(ProtoMessage bytes, rc1 registry) throws md1 {
        return new a91().read(bytes);
    }
}
