package adapter;

import util.AspectRatio;

/**
 * Told when a ratio is tapped on the ratio screen.
 */
public interface ClickListener {
    void applyRatio(AspectRatio aspectRatio);
}
