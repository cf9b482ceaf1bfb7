// Stand-in for Play Core's signature-check failure (library internal, obfuscated name): the package is not signed.
package com.google.android.gms.internal.ads;

public class j5_2 extends Exception {
    public j5_2(String message) {
        super(message);
    }
}
