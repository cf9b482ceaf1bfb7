// Stand-in for Tink's AesGcmSivParameters.Variant (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

public final class v51 extends q51 {
    public static final v51 b = new v51("TINK");
    public static final v51 c = new v51("CRUNCHY");
    public static final v51 d = new v51("NO_PREFIX");

    private v51(String name) {
        super(name);
    }
}
