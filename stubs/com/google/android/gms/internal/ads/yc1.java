// Stand-in for the ads SDK's copy of a protobuf-lite message builder (library internal, obfuscated name): b is the message being built.
package com.google.android.gms.internal.ads;

public class yc1 {
    public Object b;

    public yc1(Object message) {
        this.b = message;
    }

    /** Makes the message writable; messages here are always writable. */
    public void j() {
    }

    /** Builds the message. */
    public Object g() {
        return b;
    }
}
