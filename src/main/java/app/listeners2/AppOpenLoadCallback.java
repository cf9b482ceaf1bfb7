/*
 * Load callback for an app-open ad on StartingActivity. A failed load only logs the error message.
 * A successful load stores the ad in the activity's appOpenAd, attaches a full-screen content
 * callback built from this object, and shows the ad on the activity straight away.
 */
package app.listeners2;

import android.util.Log;

import com.AI.photoEditor.removeBg.activities.StartingActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
   public final StartingActivity activity;

   public AppOpenLoadCallback(StartingActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      Log.d("LOG_TAG", error.getMessage());
   }

   @Override
   public final void onAdLoaded(AppOpenAd loaded) {
      AppOpenAd ad = loaded;
      Log.d("LOG_TAG", "Ad was loaded.");
      StartingActivity activity = this.activity;
      activity.appOpenAd = ad;
      ad.setFullScreenContentCallback(new AppOpenContentCallback(this));
      activity.appOpenAd.show(activity);
   }
}
