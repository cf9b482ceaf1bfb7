// Stand-in for an ads SDK event target (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

public final class xk1 {
}
