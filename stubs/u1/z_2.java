// Stand-in for WorkManager's WorkRequest.Builder (obfuscated name; not served here).
package u1;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class z_2 {
    // The work spec: worker class, constraints (j) and start delay.
    public static final class Spec {
        public Class workerClass;
        public Object j;
        public long initialDelay;
    }

    public final Spec b = new Spec();
    public final Set<String> c = new HashSet<>();

    public z_2(Class workerClass) {
        b.workerClass = workerClass;
    }

    public final z_2 b(long delay, TimeUnit unit) {
        b.initialDelay = unit.toMillis(delay);
        return this;
    }

    public abstract Object a();
}
