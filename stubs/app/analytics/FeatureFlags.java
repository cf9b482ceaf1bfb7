// Stand-in for the Analytics feature flags; no flag is on here.
package app.analytics;

public class FeatureFlags {
    public static final FeatureFlags RESET_ON_EXPIRY = new FeatureFlags();
    public static final FeatureFlags MARK_FOREGROUND = new FeatureFlags();
    public static final FeatureFlags SESSION_EXTRA = new FeatureFlags();

    public boolean isFlagEnabled(String appId, FeatureFlags flag) {
        return false;
    }
}
