package ui.backdrop;

/**
 * Called when no ad could be shown, so the flow goes on without one.
 */
public interface AdErrorListener {
    void onAdError();
}
