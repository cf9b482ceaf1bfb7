// Stand-in for the Analytics persisted session state.
package app.analytics;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class AnalyticsPrefs {
    /**
     * Fixed here, while Firebase Analytics lets the app set this timeout, which defaults to 30
     * minutes.
     */
    private static final long SESSION_TIMEOUT = TimeUnit.MINUTES.toMillis(30);
    public final AtomicBoolean newSessionPending = new AtomicBoolean();
    public final AtomicLong lastActivityTime = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final AtomicReference<String> sessionExtra = new AtomicReference<>();

    public boolean isSessionExpired(long now) {
        return now - lastActivityTime.get() > SESSION_TIMEOUT;
    }
}
