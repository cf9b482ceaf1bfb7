// Stand-in for Tink's AesGcmKey (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

import app.crypto.CryptoKey;

public final class u71 extends CryptoKey {
    public u71(r51 parameters, mp0 keyBytes, Integer idRequirement) {
        super(parameters, idRequirement, keyBytes);
    }
}
