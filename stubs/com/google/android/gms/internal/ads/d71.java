// Stand-in for Tink's parameters parser (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface d71 {
    com.facebook.imagepipeline.nativecode.b_2 d(n71 serialization) throws GeneralSecurityException;
}
