// Stand-in for Tink's Serialization (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

public abstract class p71 {
}
