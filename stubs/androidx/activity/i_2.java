// Stand-in for androidx.activity's ComponentActivity back-press accessor (e_2 case 0).
package androidx.activity;

public class i_2 extends ComponentActivity {
    /** Runs the activity's own back handling. */
    public static void t(i_2 activity) {
        activity.onBackPressed();
    }
}
