package app.listeners2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The splash screen's app-open ad is used once: it is dropped when closed or when it fails to
 * show.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenLoadCallback loadCallback;

    public AppOpenContentCallback(AppOpenLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        loadCallback.activity.appOpenAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        loadCallback.activity.appOpenAd = null;
    }
}
