// Stand-in for GPUImage's filter holder (MultiTask case 27).
package ja;

public class n_2 {
    public final ka.c_2 f;

    public n_2(ka.c_2 f) {
        this.f = f;
    }
}
