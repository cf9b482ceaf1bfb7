package ui.backdrop;

/**
 * Called when a full-screen ad was shown and closed by the user.
 */
public interface AdDismissListener {
    void onAdDismissed();
}
