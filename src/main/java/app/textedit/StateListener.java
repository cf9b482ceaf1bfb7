/*
 * Declares two callbacks: onResult receives a TextSpec, and onReset takes no argument.
 */
package app.textedit;

import app.text.TextSpec;

public interface StateListener {
    public void onResult(TextSpec span);
    public void onReset();
}
