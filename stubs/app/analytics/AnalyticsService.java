// Stand-in for the Analytics measurement service: its prefs, logger, event logger and flags.
package app.analytics;

public class AnalyticsService {
    public final AnalyticsPrefs prefs = new AnalyticsPrefs();
    public final Object clock = new Object();
    public final AnalyticsLogger logger = new AnalyticsLogger();
    public final EventLogger eventLogger = new EventLogger();
    public final FeatureFlags config = new FeatureFlags();
    private final SessionController controller = new SessionController();

    public static void ensurePrefs(AnalyticsPrefs prefs) {
        if (prefs == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureLogger(AnalyticsLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureEventLogger(EventLogger eventLogger) {
        if (eventLogger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public boolean isEnabled() {
        return false;
    }

    public SessionController sessionController() {
        return controller;
    }

    public static class SessionController {
        public void onSessionExpired() {
        }
    }
}
