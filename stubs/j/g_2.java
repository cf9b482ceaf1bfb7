// Stand-in for a library holder whose c carries a Bitmap (e_2 cases 11, 12, 14).
package j;

public class g_2 {
    public Object c;
}
