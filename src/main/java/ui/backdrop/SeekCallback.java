/*
 * Listener the fragments register on each seek bar to receive value changes and resets.
 */
package ui.backdrop;

public interface SeekCallback {
    void onValueChanged(float value);
    void onReset();
}
