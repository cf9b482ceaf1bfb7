// Stand-in for Tink's ChaCha20Poly1305Parameters.Variant (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

public final class z51 extends q51 {
    public static final z51 b = new z51("TINK");
    public static final z51 c = new z51("CRUNCHY");
    public static final z51 d = new z51("NO_PREFIX");

    private z51(String name) {
        super(name);
    }
}
