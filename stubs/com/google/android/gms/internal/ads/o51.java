// Stand-in for Tink's AesEax proto serialization (library internal, obfuscated name): its registration and the variant of an output prefix type.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class o51 {
    public static final e71 a = new e71();

    public static q51 a(bb1 type) throws GeneralSecurityException {
        return q51.of(type, q51.b, q51.c, q51.d);
    }
}
