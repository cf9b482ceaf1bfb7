// Stand-in for Tink's AesGcmSivParameters (library internal, obfuscated name): k key size, l variant.
package com.google.android.gms.internal.ads;

public final class w51 extends com.facebook.imagepipeline.nativecode.b_2 {
    public final int k;
    public final v51 l;

    public w51(int keySize, v51 variant) {
        this.k = keySize;
        this.l = variant;
    }
}
