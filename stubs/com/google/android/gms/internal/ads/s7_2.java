// Stand-in for the Google Mobile Ads collected signals.
package com.google.android.gms.internal.ads;

/**
 * Holds an id and an Info; h0 and i0 report whether each is non-null.
 */
public class s7_2 {
    public final String id;
    public final Info info;

    public s7_2(String id, Info info) {
        this.id = id;
        this.info = info;
    }

    public boolean h0() {
        return id != null;
    }

    public String w0() {
        return id;
    }

    public boolean i0() {
        return info != null;
    }

    public Info u0() {
        return info;
    }

    /** Limit-ad-tracking info. */
    public static class Info {
        public final boolean present;
        public final int status;

        public Info(boolean present, int status) {
            this.present = present;
            this.status = status;
        }

        public boolean A() {
            return present;
        }

        public int x() {
            return status;
        }
    }
}
