package ui.backdrop;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Hands the end of a shown interstitial on to the app's listeners. An interstitial is single-use,
 * so the stored one is dropped either way.
 */
public final class AdDismissCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final AdDismissListener dismissListener;
    public final AdErrorListener errorListener;

    public AdDismissCallback(Activity activity, AdDismissListener dismissListener, AdErrorListener errorListener) {
        this.activity = activity;
        this.dismissListener = dismissListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager.interstitialAd = null;
        dismissListener.onAdDismissed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.interstitialAd = null;
        errorListener.onAdError();
    }
}
