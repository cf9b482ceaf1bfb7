// Stand-in for Tink's key parser (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface r61 {
    u4.a_2 e(p71 serialization) throws GeneralSecurityException;
}
