// Stand-in for Firebase Analytics' log (MultiTask case 17).
package a7;

import android.util.Log;

public class w2_2 {
    public final Level m = new Level(Log.VERBOSE);
    public final Level l = new Level(Log.DEBUG);

    /** One log level. */
    public static class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void b(String message) {
            Log.println(priority, "FA", message);
        }

        public void c(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }
    }
}
