// Stand-in for Tink's AesGcmParameters (library internal, obfuscated name): k key size, l variant.
package com.google.android.gms.internal.ads;

public final class r51 extends com.facebook.imagepipeline.nativecode.b_2 {
    public final int k;
    public final q51 l;
    public final int ivSize;
    public final int tagSize;

    public r51(int keySize, int ivSize, int tagSize, q51 variant) {
        this.k = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.l = variant;
    }
}
