// Stand-in for the UMP consent form loader (MultiTask case 16).
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.atomic.AtomicReference;

public class m_2 {
    public final Provider a;
    public final AtomicReference c = new AtomicReference();

    public m_2(Provider a) {
        this.a = a;
    }

    /** Gives a form factory. */
    public interface Provider {
        Object zzb();
    }
}
