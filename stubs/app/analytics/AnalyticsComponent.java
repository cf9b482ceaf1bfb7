// Stand-in for an Analytics measurement-service internal: the component a session helper runs on.
package app.analytics;

public class AnalyticsComponent {
    public Object service;

    public void ensureThread() {
    }

    public void ensureReady() {
        if (service == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
