// Stand-in for Tink's XChaCha20Poly1305Key (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

import app.crypto.CryptoKey;

public final class e61 extends CryptoKey {
    private e61(g61 parameters, mp0 keyBytes, Integer idRequirement) {
        super(parameters, idRequirement, keyBytes);
    }

    /**
     * Unlike Tink, no key-length or id check.
     */
    public static e61 q(f61 variant, mp0 keyBytes, Integer idRequirement) {
        return new e61(new g61(variant), keyBytes, idRequirement);
    }
}
