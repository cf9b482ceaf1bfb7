// Stand-in for Play Core's context module in HomeActivity's app-update wiring: it provides the app context.
package com.google.android.gms.internal.ads;

public final class l50 implements k8.j_2 {
    public final int a;
    public final Object b;

    public l50(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Object zza() {
        return b;
    }
}
