// Stand-in for an obfuscated consent SDK provider.
package com.google.android.gms.internal.consent_sdk;

public interface q0_2 {
    Object zzb();
}
