/*
 * Declares start and stop callbacks plus a tick that carries a time difference in milliseconds.
 */
package app.bitmap;

public interface LifecycleListener {
    void onStart();
    void onTick(long timeDiffMs);
    void onStop();
}
