// Stand-in for OneSignal's focus-lost task (obfuscated name; not served here).
package com.onesignal;

public final class e_2 {
    public final e1_2 a = new e1_2();
}
