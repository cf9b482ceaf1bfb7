// Stand-in for an ads SDK event listener (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

public interface dn0 {
    void f(Object target, b3_2 event);
}
