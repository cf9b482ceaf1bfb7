package adapters;

import util.AspectRatio;

/**
 * Told when a ratio is tapped in a RatioAdapter.
 */
public interface AspectRatioListener {
    void onAspectRatioChanged(AspectRatio aspectRatio);
}
