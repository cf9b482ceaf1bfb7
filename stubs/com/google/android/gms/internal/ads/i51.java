// Stand-in for Tink's AesCtrHmacAead proto serialization (library internal, obfuscated name): its registration, the variant of an output prefix type and the HMAC hash name.
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

public final class i51 {
    public static final e71 a = new e71();

    public static q51 a(bb1 type) throws GeneralSecurityException {
        return q51.of(type, q51.b, q51.c, q51.d);
    }

    /** The hash name stored in the HMAC parameters, such as "SHA256". */
    public static String b(ProtoMessage hash) {
        return new String(hash.b(), StandardCharsets.UTF_8);
    }
}
