// Stand-in for Tink's OutputPrefixType (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

public enum bb1 {
    TINK, CRUNCHY, RAW
}
