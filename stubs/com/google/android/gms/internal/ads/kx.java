// Stand-in for an ads SDK counter (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicInteger;

public final class kx {
    public static final AtomicInteger u = new AtomicInteger();
}
