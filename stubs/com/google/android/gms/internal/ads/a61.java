// Stand-in for Tink's ChaCha20Poly1305Parameters (library internal, obfuscated name): its variant.
package com.google.android.gms.internal.ads;

public final class a61 extends com.facebook.imagepipeline.nativecode.b_2 {
    public final z51 variant;

    public a61(z51 variant) {
        this.variant = variant;
    }
}
