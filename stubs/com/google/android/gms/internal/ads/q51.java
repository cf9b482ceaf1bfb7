// Stand-in for Tink's AesGcmParameters.Variant (library internal, obfuscated name): how a ciphertext is prefixed.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public class q51 {
    public static final q51 b = new q51("TINK");
    public static final q51 c = new q51("CRUNCHY");
    public static final q51 d = new q51("NO_PREFIX");
    public final String name;

    public q51(String name) {
        this.name = name;
    }

    /** Picks the variant of an output prefix type. */
    static <T> T of(bb1 type, T tink, T crunchy, T noPrefix) throws GeneralSecurityException {
        if (type == bb1.TINK) {
            return tink;
        }
        if (type == bb1.CRUNCHY) {
            return crunchy;
        }
        if (type == bb1.RAW) {
            return noPrefix;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type);
    }

    @Override
    public String toString() {
        return name;
    }
}
