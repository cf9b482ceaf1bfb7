// Stand-in for Play services measurement long flags (library internal, obfuscated name): each flag is read from a system property of its name, with a default.
package com.google.android.gms.internal.measurement;

public final class n7_2 {
    public static final n7_2 g = new n7_2("measurement.flag.g", 0L);
    public static final n7_2 m = new n7_2("measurement.flag.m", 0L);
    public static final n7_2 n = new n7_2("measurement.flag.n", 0L);
    public static final n7_2 q = new n7_2("measurement.flag.q", 0L);
    public static final n7_2 s = new n7_2("measurement.flag.s", 0L);
    public static final n7_2 x = new n7_2("measurement.flag.x", 0L);
    public final String name;
    public final long defaultValue;

    public n7_2(String name, long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The flag's value. */
    public Object b() {
        return Long.getLong(name, defaultValue);
    }
}
