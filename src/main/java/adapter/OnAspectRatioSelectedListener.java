package adapter;

import util.AspectRatio;

/**
 * Told when a ratio is tapped on the crop screen.
 */
public interface OnAspectRatioSelectedListener {
    void onAspectRatioSelected(AspectRatio aspectRatio);
}
