// Stand-in for merged Tink builders (library internal, obfuscated name): AES-GCM and AES-EAX parameters and the AES-CTR-HMAC key; b, c, d, e are their parts.
package com.google.android.gms.internal.ads;

import app.crypto.CryptoKey;

public final class jq {
    private int keySize;
    private int ivSize;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public jq() {
    }

    public jq(Object unused) {
    }

    /** AES-GCM key size. */
    public void P(int size) {
        keySize = size;
    }

    /** AES-EAX key size and IV size. */
    public void O(int size) {
        keySize = size;
    }

    public void K(int size) {
        ivSize = size;
    }

    /** AES-GCM parameters: c IV size, d tag size, e variant. */
    public r51 c0() {
        return new r51(keySize, (Integer) c, (Integer) d, (q51) e);
    }

    /** AES-EAX parameters: d tag size, e variant. */
    public n51 b0() {
        return new n51(keySize, ivSize, (Integer) d, e);
    }

    /** AES-CTR-HMAC key: b parameters, c and d the AES and HMAC key bytes, e the id. */
    public CryptoKey a0() {
        return new CryptoKey(b, (Integer) e, (mp0) c, (mp0) d);
    }
}
