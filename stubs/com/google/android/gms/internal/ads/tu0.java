// Stand-in for the OMID debug switch (library internal, obfuscated name), read from a system property.
package com.google.android.gms.internal.ads;

public final class tu0 {
    public static final Boolean a = Boolean.getBoolean("omid.debug");
}
