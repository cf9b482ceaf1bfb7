// Stand-in for Firebase Instance ID's pending intent (MultiTask case 24).
package j9;

import android.content.Intent;

public class l_2 {
    public final Intent a;
    public final Result b;

    public l_2(Intent a, Result b) {
        this.a = a;
        this.b = b;
    }

    /** Finishes the intent's task. */
    public interface Result {
        void c(Object value);
    }
}
