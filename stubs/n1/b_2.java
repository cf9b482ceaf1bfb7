// Stand-in for Room's FrameworkSQLiteDatabase (e_2 case 8).
package n1;

import android.database.sqlite.SQLiteDatabase;

public class b_2 {
    public final SQLiteDatabase a;

    public b_2(SQLiteDatabase a) {
        this.a = a;
    }

    public void a() {
        a.beginTransaction();
    }

    public void n() {
        a.setTransactionSuccessful();
    }

    public void c() {
        a.endTransaction();
    }
}
