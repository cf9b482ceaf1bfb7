// Stand-in for Firebase Analytics' session tracker service (MultiTask case 17).
package a7;

public class e5_2 {
    public final Object a;
    public final com.google.android.gms.internal.ads.r2_2 f;
    public boolean d;

    public e5_2(p3_2 a, com.google.android.gms.internal.ads.r2_2 f) {
        this.a = a;
        this.f = f;
    }

    /** Checks the service is usable. */
    public void j() {
        if (a == null) {
            throw new IllegalStateException("Unexpected call on client side");
        }
    }
}
