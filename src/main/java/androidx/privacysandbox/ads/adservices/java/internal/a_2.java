package androidx.privacysandbox.ads.adservices.java.internal;

import app.listeners2.MultiTask;

/**
 * R8-merged app callback (under a library-looking name). Kind 1: the ad consent information was
 * updated (consent holder in b, consent information in c); a consent form is then loaded and
 * shown when one is required (MultiTask case 16).
 */
public final class a_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(Object b, int a, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public final void onConsentInfoUpdateSuccess() {
        new MultiTask(16, this).run();
    }
}
