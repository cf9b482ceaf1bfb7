// Stand-in for a Guava-style FutureCallback of the ads SDK (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

public interface l31 {
    void a(Object result);

    void t(Throwable t);
}
