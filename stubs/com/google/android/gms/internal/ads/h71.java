// Stand-in for Tink's primitive constructor (library internal, obfuscated name): makes a primitive from a key.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface h71 {
    Object i(u4.a_2 key) throws GeneralSecurityException;
}
