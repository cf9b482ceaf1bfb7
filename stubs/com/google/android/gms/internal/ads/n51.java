// Stand-in for Tink's AesEaxParameters (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

public final class n51 extends com.facebook.imagepipeline.nativecode.b_2 {
    public final int keySize;
    public final int ivSize;
    public final int tagSize;
    public final Object variant;

    /**
     * Takes any sizes; Tink's builder rejects invalid ones.
     */
    public n51(int keySize, int ivSize, int tagSize, Object variant) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
