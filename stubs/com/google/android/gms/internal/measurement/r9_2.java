// Stand-in for a Firebase Analytics flag holder (MultiTask case 17).
package com.google.android.gms.internal.measurement;

public final class r9_2 {
    public static final r9_2 b = new r9_2();
    public final Flags a = () -> true;

    /** Reads the flags. */
    public interface Flags {
        boolean zza();
    }
}
