// Stand-in for an obfuscated consent SDK provider (gives the Application).
package com.google.android.gms.internal.consent_sdk;

public interface r0_2 {
    Object zzb();
}
