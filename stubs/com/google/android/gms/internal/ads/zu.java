// Stand-in for a Mobile Ads SDK internal (obfuscated name; not served here): it reports nothing.
package com.google.android.gms.internal.ads;

public final class zu {
    public final Object owner;

    public zu(Object owner) {
        this.owner = owner;
    }

    public void zza(String message) {
    }
}
