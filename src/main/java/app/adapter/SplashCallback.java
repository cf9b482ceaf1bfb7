package app.adapter;

import mask.MaskFramePair;

/**
 * Told which splash style was tapped in a SplashAdapter.
 */
public interface SplashCallback {
    void onSplashSelected(MaskFramePair pair);
}
