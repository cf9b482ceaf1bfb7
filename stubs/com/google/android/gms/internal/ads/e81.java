// Stand-in for Tink's ChaCha20Poly1305Key (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

import app.crypto.CryptoKey;

public final class e81 extends CryptoKey {
    public e81(a61 parameters, mp0 keyBytes, Integer idRequirement) {
        super(parameters, idRequirement, keyBytes);
    }
}
