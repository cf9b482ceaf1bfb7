// Stand-in for Firebase Analytics' clock check (MultiTask case 17).
package a7;

public class i_2 {
    public long lastChecked;

    public void a() {
        lastChecked = System.currentTimeMillis();
    }
}
