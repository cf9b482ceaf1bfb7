package ui.backdrop;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The app's one entry point for ads; the screens call it under several names. The ads SDK here
 * is a stand-in that never serves an ad, so the loaders request nothing, banners stay empty and
 * interstitialAd stays null. A show call therefore always ends in its error listener, on the main
 * thread, and the user's flow goes on.
 */
public final class AdManager {
    /** Set only by a loaded interstitial; read by the save tasks before they open Share. */
    public static InterstitialAd interstitialAd;

    public static void initAds(Activity activity) {
        MobileAds.initialize(activity.getApplicationContext(), status -> {
        });
    }

    public static void init(Activity activity) {
        initAds(activity);
    }

    public static void initialize(Activity activity) {
        initAds(activity);
    }

    public static void prepare(Activity activity) {
        initAds(activity);
    }

    public static void loadAds(Activity activity) {
        initAds(activity);
    }

    public static void preloadAd(Activity activity) {
        initAds(activity);
    }

    /** Interstitial and rewarded loaders: no ad is ever served, so nothing is requested. */
    public static void loadInterstitial(Activity activity) {
    }

    public static void loadInterstitialAd(Activity activity) {
        loadInterstitial(activity);
    }

    public static void loadAd(Activity activity) {
        loadInterstitial(activity);
    }

    public static void loadRewarded(Activity activity) {
    }

    public static void loadRewardedAd(Activity activity) {
        loadRewarded(activity);
    }

    public static void preload(Activity activity) {
        loadRewarded(activity);
    }

    public static void preloadAds(Activity activity) {
        loadRewarded(activity);
    }

    /** The banner slot stays empty. */
    public static void loadBanner(FrameLayout container, Activity activity) {
    }

    public static void loadBannerAd(FrameLayout container, Activity activity) {
        loadBanner(container, activity);
    }

    public static void showBanner(FrameLayout container, Activity activity) {
        loadBanner(container, activity);
    }

    /** Shows a loaded interstitial, if there is one, without callbacks. */
    public static void showAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    public static void showInterstitial(Activity activity, AdDismissListener dismissListener, AdErrorListener errorListener) {
        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(new AdDismissCallback(activity, dismissListener, errorListener));
            ad.show(activity);
            return;
        }
        onMainThread(errorListener);
    }

    /** A rewarded ad is never loaded, so the error listener always runs. */
    public static void showRewarded(Activity activity, AdDismissListener dismissListener, AdErrorListener errorListener) {
        onMainThread(errorListener);
    }

    public static void showRewardedAd(Activity activity, AdDismissListener dismissListener, AdErrorListener errorListener) {
        showRewarded(activity, dismissListener, errorListener);
    }

    public static void showAd(Activity activity, AdDismissListener dismissListener, AdErrorListener errorListener) {
        showRewarded(activity, dismissListener, errorListener);
    }

    public static void requestConsent(Activity activity, AdDismissListener dismissListener, AdErrorListener errorListener) {
        showRewarded(activity, dismissListener, errorListener);
    }

    static void onMainThread(AdErrorListener errorListener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            errorListener.onAdError();
        } else {
            new Handler(Looper.getMainLooper()).post(errorListener::onAdError);
        }
    }
}
