// Stand-in for Firebase Analytics' scion (MultiTask case 17): log, settings, config and events.
package a7;

public class p3_2 {
    public final w2_2 i = new w2_2();
    public final e3_2 h = new e3_2();
    public final Config g;
    public final k4_2 p;

    public p3_2(Config g, k4_2 p) {
        this.g = g;
        this.p = p;
    }

    public static void h(w2_2 log) {
        check(log);
    }

    public static void e(e3_2 settings) {
        check(settings);
    }

    public static void f(k4_2 events) {
        check(events);
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Analytics configuration. */
    public interface Config {
        boolean w();

        boolean v(String appId, Object flag);
    }
}
