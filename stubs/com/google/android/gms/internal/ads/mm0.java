// Stand-in for Tink's AesCtrHmacAeadParameters.Builder (library internal, obfuscated name): e hash type, f variant.
package com.google.android.gms.internal.ads;

public final class mm0 {
    private int aesKeySize;
    private int hmacKeySize;
    private int ivSize;
    private int tagSize;
    public Object e;
    public Object f;

    public mm0(int kind) {
    }

    public void e(int size) {
        aesKeySize = size;
    }

    public void h(int size) {
        hmacKeySize = size;
    }

    public void i(int size) {
        ivSize = size;
    }

    public void k(int size) {
        tagSize = size;
    }

    public h51 o() {
        return new h51(aesKeySize, hmacKeySize, ivSize, tagSize, e, f);
    }
}
