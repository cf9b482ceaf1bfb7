// Stand-in for Tink's XChaCha20Poly1305Parameters (library internal, obfuscated name): its variant.
package com.google.android.gms.internal.ads;

public final class g61 extends com.facebook.imagepipeline.nativecode.b_2 {
    public final f61 variant;

    public g61(f61 variant) {
        this.variant = variant;
    }
}
