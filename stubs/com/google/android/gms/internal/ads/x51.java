// Stand-in for Tink's AesGcmSiv proto serialization (library internal, obfuscated name): its registration.
package com.google.android.gms.internal.ads;

public final class x51 {
    public static final e71 a = new e71();
}
