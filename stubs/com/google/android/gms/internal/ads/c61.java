// Stand-in for Tink's ChaCha20Poly1305 proto serialization (library internal, obfuscated name): its registration and the variant of an output prefix type.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class c61 {
    public static final e71 a = new e71();

    public static z51 a(bb1 type) throws GeneralSecurityException {
        return q51.of(type, z51.b, z51.c, z51.d);
    }
}
