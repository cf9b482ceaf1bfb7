// Stand-in for the Analytics event logger: events and user properties go to logcat only.
package app.analytics;

import android.os.Bundle;
import android.util.Log;

public class EventLogger {
    public void setUserProperty(long time, Object value, String origin, String name) {
        Log.v("FA", origin + " user property " + name + "=" + value);
    }

    public void logEvent(long time, Bundle params, String origin, String name) {
        Log.v("FA", origin + " event " + name + " " + params);
    }
}
