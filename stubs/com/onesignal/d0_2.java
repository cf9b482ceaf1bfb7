// Stand-in for OneSignal's focus time repository (obfuscated name; not served here): nothing is stored.
package com.onesignal;

import java.util.List;

public final class d0_2 {
    public d0_2 b(List influences) {
        return this;
    }

    public void f(Long time, List influences) {
    }
}
