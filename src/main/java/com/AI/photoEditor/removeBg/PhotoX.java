/*
 * Application class that sets up app-wide services and shows an app-open ad when certain
 * activities start. attachBaseContext wraps the base context with the saved language before
 * anything else runs. onCreate registers this object for activity callbacks, sets up Fresco's
 * native loader and image pipeline, configures OneSignal, Firebase Analytics and Mobile Ads, opens
 * the iap_pref preferences into Constants and requests a first ad. onActivityStarted reads those
 * preferences, so it depends on onCreate having run. appOpenAd and isAdLoaded are read here but
 * not assigned in this class; the load callback is handed this instance.
 */
package com.AI.photoEditor.removeBg;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import progress.ProgressLabels;

import com.AI.photoEditor.removeBg.activities.HomeActivity;
import com.AI.photoEditor.removeBg.activities.ShareActivity;
import com.AI.photoEditor.removeBg.activities.StartingActivity;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.e_2;
import com.facebook.imagepipeline.core.f_2;
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.cl1;
import com.google.android.gms.internal.consent_sdk.c0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.a4_2;
import com.onesignal.z3_2;

import app.ui.Dispatcher;

import java.lang.reflect.InvocationTargetException;

import backdrop.AdLoaderHelper;

import ads.AppOpenLoadCallback;
import ads.InitListener;

import locale.LocaleHelper;

public class PhotoX extends Application implements Application.ActivityLifecycleCallbacks {
  public static final int defaultFlag = 0;
  public AppOpenAd appOpenAd;
  public boolean isAdLoaded;
  public AdRequest adRequest;
  public AdLoaderHelper adLoader;

  /**
   * Starts an asynchronous load with the ad unit id from resources, and results are delivered to
   * AppOpenLoadCallback. The 1 is AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT.
   */
  public final void loadAd(AdRequest request) {
    AppOpenAd.load(
            getApplicationContext(), getResources().getString(R.string.admob_app_open), request, 1,
            new AppOpenLoadCallback(this));
  }


  @Override
  public final void attachBaseContext(Context base) {
    // Runs before onCreate, so Constants.shaPrefrence is not set yet and the default preferences
    // are used: the language picked in the drawer is kept as language_key ("en" when unset).
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
    String str = prefs.getString("language_key", "en");
    // The base context is wrapped with that language, so resources resolve in it from the first lookup.
    super.attachBaseContext(LocaleHelper.wrapContext(base, str));

    ProgressLabels.install(this);
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    Log.e("PhotoX", "onActivityCreated: OnactivityCreat000000000000");
  }

  @Override
  public final void onActivityStarted(Activity activity) {

    // HomeActivity.onResume is called directly on start, in addition to the framework's own call.
    if (activity instanceof HomeActivity) {
      ((HomeActivity) activity).onResume();
      // An ad appears only when showAdsOnResume is set and no premium purchase is stored. Each
      // start asks for a new ad, but because loading is asynchronous, show uses an ad from an
      // earlier completed load.
      if (HomeActivity.showAdsOnResume) {
        if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
          // getClass has no effect here beyond throwing if adLoader is null.
          adLoader.getClass();
          loadAd(adRequest);
          if (isAdLoaded) {
            appOpenAd.show(activity);
            Log.e("PhotoX", "onActivityStarted: Premium Purchase OpenAds Show++++");
        }
      }
    } else {
        Log.e("PhotoX", "onActivityStarted: Premium Purchase NotShow-----" + ShareActivity.adShown);
      }
    }

    else if  (activity instanceof ShareActivity) {
      ((ShareActivity) activity).onResume();
      // For ShareActivity the gate is ShareActivity.adShown instead of the HomeActivity flag, with
      // the same premium check.
      if (ShareActivity.adShown)
      {

        if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
          adLoader.getClass();
          loadAd(adRequest);
          if (isAdLoaded){
            appOpenAd.show(activity);
            Log.e("PhotoX", "onActivityStarted: Premium Purchase OpenAds Show++++"+ShareActivity.adShown);
          }
        }
        else{
          Log.e("PhotoX", "onActivityStarted: Premium Purchase-----"+ShareActivity.adShown);
        }
      }
      else{
        Log.e("PhotoX", "onActivityStarted: Premium Purchase-----"+ShareActivity.adShown);
        Log.e("PhotoX", "onActivityStarted: IsFisrtTime------");
      }
    } else if (activity instanceof StartingActivity){
      StartingActivity startShowAds = (StartingActivity) activity;
      if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
        adLoader.getClass();
        loadAd(adRequest);
        if (isAdLoaded){
          appOpenAd.show(activity);
          Log.e("PhotoX", "onActivityStarted: Premium Purchase OpenAds Show++++"+ShareActivity.adShown);
        }
      }else{
        Log.e("PhotoX", "onActivityStarted: Premium Purchase-----"+ShareActivity.adShown);
      }
    }

  }

  @Override
  public final void onActivityResumed(Activity activity) {
  }

  @Override
  public final void onActivityPaused(Activity activity) {
  }

  @Override
  public final void onActivityStopped(Activity activity) {
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    LocaleHelper.applyLocale( this);
  }

  @Override
  public final void onCreate() {
    // Registering before super.onCreate means the callbacks see every activity the app starts.
    registerActivityLifecycleCallbacks(this);
    ProgressLabels.install(this);
    super.onCreate();
    Context context = getApplicationContext();
    // Fresco setup: native code loader and image pipeline factory
    e5.a_2.d();
    // If u4.a_2.a is already true, only a warning is logged; otherwise it is set to true.
    if (u4.a_2.a) {
      Log.println(5, "unknown:".concat(u4.a_2.class.getSimpleName()),
              "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
    } else {
      u4.a_2.a = true;
    }
    int nativeLoaderReady;
    synchronized (g5.a_2.class) {
      // The reflective native init runs only while g5.a_2.a is null.
      nativeLoaderReady = g5.a_2.a != null ? 1 : 0;
    }
    if (nativeLoaderReady == 0) {
      e5.a_2.d();
      try {
        // A static init(Context) is looked up and invoked with a null receiver. Any of the three
        // reflection failures passes a new cl1(26) to g5.a_2.l.
        NativeCodeInitializer.class.getMethod("init", Context.class).invoke(null, context);
      } catch (IllegalAccessException e) {
        g5.a_2.l(new cl1(26));
      } catch (InvocationTargetException e) {
        g5.a_2.l(new cl1(26));
      } catch (NoSuchMethodException e) {
        g5.a_2.l(new cl1(26));
      } finally {
        e5.a_2.d();
      }
    }
    Context appContext = context.getApplicationContext();
    synchronized (ImagePipelineFactory.class) {
      e5.a_2.d();
      c0_2.h(appContext, "context");
      e_2 frescoConfig = new e_2(appContext);
      f_2 pipelineConfig = new f_2(frescoConfig);
      synchronized (ImagePipelineFactory.class) {
        // An existing factory is logged and then replaced. The nested lock on the same class is
        // reentrant, so it does not block.
        if (ImagePipelineFactory.s != null) {
          Log.println(5, "unknown:".concat(ImagePipelineFactory.class.getSimpleName()),
                  "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior.");
        }
        ImagePipelineFactory.s = new ImagePipelineFactory(pipelineConfig);
      }
      e5.a_2.d();
    }
    e5.a_2.d();
  new retrofit2.a_2(appContext);
    int ignored = w4.b_2.a;
  e5.a_2.d();
  e5.a_2.d();
    z3_2 val = z3_2.VERBOSE;
    z3_2 val2 = z3_2.NONE;
    a4_2.g = val;
    a4_2.f = val2;
    a4_2.z(this);
    // OneSignal is given this application and the app id from resources, and a Dispatcher holding
    // this instance is assigned to a4_2.m.
    a4_2.Q(getResources().getString(R.string.onesignal_id));
 a4_2.m = new Dispatcher(13, this);
 if (a4_2.n) a4_2.h();

    FirebaseAnalytics.getInstance(this);

    MobileAds.initialize(this, new InitListener(0));
    adLoader = new AdLoaderHelper();
    // Activities start only after Application.onCreate returns, so these preferences are set
    // before onActivityStarted reads premiumPurchase.
    Constants.shaPrefrence = getApplicationContext().getSharedPreferences("iap_pref", Context.MODE_PRIVATE);
    Constants.prefEditor = Constants.shaPrefrence.edit();
    adRequest = new AdRequest.Builder().build();
    // A first request at launch gives the load a head start before the first activity start checks
    // isAdLoaded.
    loadAd(adRequest);
    // The saved locale is applied to the application context once setup is done.
    LocaleHelper.applyLocale( getApplicationContext());
  }
}
