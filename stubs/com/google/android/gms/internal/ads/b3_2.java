// Stand-in for an ads SDK event (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

public final class b3_2 {
}
