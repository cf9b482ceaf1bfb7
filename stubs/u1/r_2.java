// Stand-in for WorkManager's OneTimeWorkRequest.Builder (obfuscated name; not served here).
package u1;

public final class r_2 extends z_2 {
    public r_2(Class workerClass) {
        super(workerClass);
    }

    @Override
    public Object a() {
        return new s(b, c);
    }
}
