// Library internal under an obfuscated name (merged holder): Play Core's app-update component, the consent SDK's form factory, and Glide's engine-job factory fields.
package androidx.appcompat.widget;

import android.content.Context;

public final class h4_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    /** The app-update component: g provides the update manager for the module's context. */
    public h4_2(k8.j_2 contextModule) {
        this.a = contextModule;
        this.g = new k8.k_2((Context) contextModule.zza());
    }

    /** The consent form factory: e builds a form over the source; a form never loads here. */
    public h4_2(Object components, Object source) {
        this.a = components;
        this.b = source;
        this.e = (com.google.android.gms.internal.consent_sdk.r0_2) () -> new com.google.android.gms.internal.consent_sdk.j_2((method, json) -> {
        });
    }
}
