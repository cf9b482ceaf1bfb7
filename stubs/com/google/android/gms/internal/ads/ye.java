// Stand-in for a Google Mobile Ads flag (ads SDK internal): a named long setting, read from a system property with a default.
package com.google.android.gms.internal.ads;

public final class ye {
    public final String name;
    public final long defaultValue;

    public ye(String name, long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Long value() {
        return Long.getLong(name, defaultValue);
    }
}
