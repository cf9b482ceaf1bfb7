// Stand-in for WorkManager's SystemForegroundService (PendingTask case 0 cancels its notification).
package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SystemForegroundService extends Service {
    public NotificationManager e;

    @Override
    public void onCreate() {
        super.onCreate();
        // Only fetches the notification manager; WorkManager's service also starts its foreground
        // dispatcher here.
        e = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
