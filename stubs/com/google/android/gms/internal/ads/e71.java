// Stand-in for a Tink proto serializer registration (library internal, obfuscated name): one per key type.
package com.google.android.gms.internal.ads;

public final class e71 {
}
