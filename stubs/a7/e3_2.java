// Stand-in for Firebase Analytics' persisted settings (MultiTask case 17).
package a7;

public class e3_2 {
    public final Flag q = new Flag();

    /** One stored boolean. */
    public static class Flag {
        public boolean value;

        public void a(boolean v) {
            value = v;
        }
    }
}
