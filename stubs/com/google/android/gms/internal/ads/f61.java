// Stand-in for Tink's XChaCha20Poly1305Parameters.Variant (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

public final class f61 extends q51 {
    public static final f61 b = new f61("TINK");
    public static final f61 c = new f61("CRUNCHY");
    public static final f61 d = new f61("NO_PREFIX");

    private f61(String name) {
        super(name);
    }
}
