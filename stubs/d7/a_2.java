// Stand-in for the GMS wake lock (MultiTask case 18): it counts acquisitions.
package d7;

public class a_2 {
    public final Object a = new Object();
    public int c;
    public final String j;

    public a_2(String j) {
        this.j = j;
    }

    /** Whether the lock is held. */
    public boolean b() {
        return c > 0;
    }

    /** Releases one acquisition. */
    public void d() {
        if (c > 0) {
            c--;
        }
    }

    /** Releases the lock. */
    public void e() {
        c = 0;
    }
}
