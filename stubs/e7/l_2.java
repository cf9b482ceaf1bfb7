// Stand-in for a GMS Task's on-cancelled completion listener (MultiTask case 19).
package e7;

public class l_2 {
    public final Object c = new Object();
    public Object d;

    public l_2(c_2 listener) {
        this.d = listener;
    }
}
