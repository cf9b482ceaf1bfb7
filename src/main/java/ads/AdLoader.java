package ads;

import android.app.Activity;

import ui.backdrop.AdManager;

/**
 * Preloads the screen's ads when the Editor or the Collage opens, whatever the paid state.
 */
public final class AdLoader {

    public AdLoader(Activity activity) {
        AdManager.preloadAds(activity);
    }
}
