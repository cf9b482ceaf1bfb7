// Stand-in for Tink's SecretBytes (library internal, obfuscated name): a private copy of key bytes.
package com.google.android.gms.internal.ads;

public final class mp0 {
    private final byte[] bytes;

    private mp0(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public static mp0 d(byte[] bytes) {
        return new mp0(bytes);
    }
}
