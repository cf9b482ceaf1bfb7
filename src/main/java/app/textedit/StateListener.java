package app.textedit;

import app.vision.TextSpec;

/**
 * Receives either a TextSpec result or a reset notice.
 */
public interface StateListener {
    public void onResult(TextSpec span);
    public void onReset();
}
