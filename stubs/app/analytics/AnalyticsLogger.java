// Stand-in for the Analytics log channels; the verbose one writes to logcat.
package app.analytics;

import android.util.Log;

public class AnalyticsLogger {
    public final Channel verbose = new Channel();

    public static class Channel {
        public void log(String message) {
            Log.v("FA", message);
        }

        public void logValue(long value, String message) {
            Log.v("FA", message + ": " + value);
        }
    }
}
