// Stand-in for Tink's AesCtrHmacAeadParameters (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

public final class h51 extends com.facebook.imagepipeline.nativecode.b_2 {
    public final int aesKeySize;
    public final int hmacKeySize;
    public final int ivSize;
    public final int tagSize;
    public final Object hashType;
    public final Object variant;

    /**
     * Accepts any sizes unchecked; Tink's builder validates them.
     */
    public h51(int aesKeySize, int hmacKeySize, int ivSize, int tagSize, Object hashType, Object variant) {
        this.aesKeySize = aesKeySize;
        this.hmacKeySize = hmacKeySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.hashType = hashType;
        this.variant = variant;
    }
}
