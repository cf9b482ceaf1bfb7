// Stand-in for Room's InvalidationTracker internals (e_2 case 8 and e_2.a()).
package i1;

import android.database.Cursor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class i_2 {
    public final Database c;
    public final Statement f;
    public final AtomicBoolean d = new AtomicBoolean(false);
    public final Iterable h;

    protected i_2(Database c, Statement f, Iterable h) {
        this.c = c;
        this.f = f;
        this.h = h;
    }

    /** Whether the database is open and the tracker initialised. */
    public abstract boolean a();

    /** The Room database. */
    public abstract static class Database {
        public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();
        public OpenHelper c;
        public boolean f;

        public abstract Cursor g(Object query);
    }

    /** The open helper; E() gives the writable database. */
    public interface OpenHelper {
        Object E();
    }

    /** The statement that resets the invalidated flags. */
    public interface Statement {
        void n();
    }
}
