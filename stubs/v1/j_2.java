// Stand-in for WorkManager's WorkManagerImpl (work spec look-up only).
package v1;

import android.content.Context;

public class j_2 {
    public static j_2 instance;
    public final Database h;

    public j_2(Database h) {
        this.h = h;
        instance = this;
    }

    /** The WorkManager set up for this process. */
    public static j_2 O(Context context) {
        if (instance == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.");
        }
        return instance;
    }

    /** The work database. */
    public interface Database {
        Dao n();
    }

    /** The work spec table. */
    public interface Dao {
        d2.j_2 i(String id);
    }
}
