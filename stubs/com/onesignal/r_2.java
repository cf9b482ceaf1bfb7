// Stand-in for OneSignal's focus time controller (obfuscated name; not served here): no focus time is tracked.
package com.onesignal;

public final class r_2 {
    public Object a;
    public Object b = new d0_2();
    public Object c = new k_2();

    public Long g() {
        return null;
    }
}
