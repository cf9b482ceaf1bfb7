// Stand-in for WorkManager's WorkConstraintsTracker; this stand-in tracks no constraint controllers.
package z1;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final Context context;
    public final Object callback;
    public final List<d2.j_2> specs = new ArrayList<>();

    public c_2(Context context, Object taskExecutor, Object callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Replaces the tracked work specs. */
    public void b(List<d2.j_2> workSpecs) {
        specs.clear();
        specs.addAll(workSpecs);
    }

    /** Whether every constraint of the work spec is met; with no controllers nothing is unmet. */
    public boolean a(String workSpecId) {
        return true;
    }
}
