// Stand-in for the UMP consent form (MultiTask cases 14-16); consent forms never load here.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.atomic.AtomicReference;

public class j_2 {
    public final AtomicReference i = new AtomicReference();
    public final Bridge g;

    public j_2(Bridge g) {
        this.g = g;
    }

    /** Loads the form: with no consent service it fails at once. */
    public void a(k_2 onLoaded, com.bumptech.glide.c_2 onError) {
        onError.k(new u0_2(2, "Consent service unavailable.").a());
    }

    /** The form's JavaScript bridge. */
    public interface Bridge {
        void a(String method, String json);
    }
}
