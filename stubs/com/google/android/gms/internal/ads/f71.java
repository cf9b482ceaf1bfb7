// Stand-in for Tink's parameters serializer (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface f71 {
    n71 c(com.facebook.imagepipeline.nativecode.b_2 parameters) throws GeneralSecurityException;
}
