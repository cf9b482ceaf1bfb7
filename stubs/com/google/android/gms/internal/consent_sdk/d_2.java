// Stand-in for the User Messaging Platform SDK's component holder (obfuscated name; not served here).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class d_2 {
    public static d_2 instance;
    // The application context.
    public Object a;
    public final v0_2 consentInformation = new v0_2(new v1.k_2());
    public final m_2 formLoader = new m_2(() -> null);
    // Providers of the consent information and of the form loader.
    public final m_2.Provider h = () -> consentInformation;
    public final m_2.Provider e = () -> formLoader;

    public static synchronized d_2 a(Context context) {
        if (instance == null) {
            instance = new d_2();
            instance.a = context.getApplicationContext();
        }
        return instance;
    }
}
