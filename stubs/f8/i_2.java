// Stand-in for Play Core's update info request (obfuscated name): without the Play Store it fails with -9.
package f8;

import n8.g_2;

public final class i_2 implements Runnable {
    public final k_2 service;
    public final g_2 taskSource;
    public final String packageName;

    public i_2(k_2 service, g_2 taskSource, String packageName, g_2 result, int kind) {
        this.service = service;
        this.taskSource = taskSource;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        taskSource.a.j(new i8.a_2(-9));
    }
}
