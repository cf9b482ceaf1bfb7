// Stand-in for the UMP consent form's app-assets task holder (MultiTask case 15).
package android.support.v4.media;

public class b_2 {
    public Object a;
    public Object g;
    public Object h;
}
