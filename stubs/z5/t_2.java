// Stand-in for a Google Mobile Ads ad holder whose a carries the listener holder.
package z5;

public class t_2 {
    public final com.google.android.gms.ads.internal.client.zzew a;

    public t_2(com.google.android.gms.ads.internal.client.zzew a) {
        this.a = a;
    }
}
