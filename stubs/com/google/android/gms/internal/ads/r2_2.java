// Stand-in for Firebase Analytics' engagement timer (MultiTask case 17).
package com.google.android.gms.internal.ads;

public class r2_2 {
    public final Object c;
    public long engagedMillis;

    public r2_2(Object c) {
        this.c = c;
    }

    /** Records engagement up to elapsed. */
    public boolean e(long elapsed, boolean force, boolean fromBackground) {
        engagedMillis = elapsed;
        return true;
    }
}
