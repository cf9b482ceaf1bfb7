// Stand-in for the User Messaging Platform SDK's ConsentInformation (obfuscated name; not served here): with no consent service, no consent form is ever required.
package com.google.android.gms.internal.consent_sdk;

public final class v0_2 {
    /** The consent info loader. */
    public final v1.k_2 b;
    public final Object c = new Object();
    /** Set once an update was requested. */
    public boolean d;

    public v0_2(v1.k_2 loader) {
        this.b = loader;
    }

    /** Whether the app can go on without showing a consent form (always, here). */
    public boolean a() {
        return true;
    }
}
