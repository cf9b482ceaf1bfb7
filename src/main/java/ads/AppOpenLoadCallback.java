package ads;

import android.util.Log;

import com.AI.photoEditor.removeBg.PhotoX;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Result of PhotoX's app-open ad load: keeps a loaded ad for the next activity start.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final PhotoX app;

    public AppOpenLoadCallback(PhotoX app) {
        super();
        this.app = app;
    }

    @Override
    public final void onAdLoaded(AppOpenAd loaded) {
        app.appOpenAd = loaded;
        app.isAdLoaded = true;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("PhotoX", "app open ad: " + error.getMessage());
        app.isAdLoaded = false;
    }
}
