package app.dialogs;

/**
 * The screen behind an AdDialog: "watch ad" asks it to show its rewarded ad.
 */
public interface AdDialogListener {
    void onWatchAd();
}
