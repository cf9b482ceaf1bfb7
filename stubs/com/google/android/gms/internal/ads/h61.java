// Stand-in for Tink's XChaCha20Poly1305 proto serialization (library internal, obfuscated name): its registration and the variant of an output prefix type.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class h61 {
    public static final e71 a = new e71();

    public static f61 a(bb1 type) throws GeneralSecurityException {
        return q51.of(type, f61.b, f61.c, f61.d);
    }
}
