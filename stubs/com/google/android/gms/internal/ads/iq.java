// Stand-in for a Tink builder's marker argument (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

public final class iq {
}
