// Stand-in for Firebase Analytics' app-background task (MultiTask case 17).
package a7;

public class c5_2 {
    public final com.google.android.gms.internal.measurement.v_2 c;
    public final long a;
    public final long b;

    public c5_2(com.google.android.gms.internal.measurement.v_2 c, long a, long b) {
        this.c = c;
        this.a = a;
        this.b = b;
    }
}
