// Stand-in for Glide's EngineJobFactory (what Dispatcher's pool factory builds).
package q3;

/**
 * Unlike Glide's factory, this holds the arguments but builds no engine jobs.
 */
public class u_2 {
    public final t3.c_2 a;
    public final t3.c_2 b;
    public final t3.c_2 c;
    public final t3.c_2 d;
    public final v_2 e;
    public final x_2 f;
    public final j0.b_2 g;

    public u_2(t3.c_2 a, t3.c_2 b, t3.c_2 c, t3.c_2 d, v_2 e, x_2 f, j0.b_2 g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
