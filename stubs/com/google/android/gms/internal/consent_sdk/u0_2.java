// Stand-in for the UMP consent SDK's error (code and message).
package com.google.android.gms.internal.consent_sdk;

public class u0_2 {
    public final int code;
    public final String message;

    public u0_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error as handed to callbacks. */
    public u0_2 a() {
        return this;
    }
}
