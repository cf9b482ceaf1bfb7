/*
 * Splash screen that applies the saved dark or light theme and starts loading an app-open ad.
 * After a fixed 3.5-second delay it runs a b_2 task tagged 7 for this activity, whether or not the
 * ad has loaded.
 */
package com.AI.photoEditor.removeBg.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.b_2;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ui.BaseActivity;
import app.listeners2.AppOpenLoadCallback;

public class StartingActivity extends BaseActivity {

    public static final int defaultMode = 0;
    public AppOpenAd appOpenAd;

    public final void scheduleNavigation() {
        int delay = 3500;
        // Uses a main-looper handler, so the delayed task runs on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new b_2(7, this), delay);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView for the layout to use it.
        // The dark flag defaults to false when it was never saved.
        Config.isDark = getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false);

        if (Config.isDark) setTheme(R.style.ThemeAppDark2);
        else setTheme(R.style.ThemeApp2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting);

        AdRequest request = new AdRequest.Builder().build();
        // Loads a portrait app-open ad with the unit id from resources, and AppOpenLoadCallback
        // receives the result. Navigation is scheduled right after, independent of the load.
        AppOpenAd.load(
                getApplicationContext(),
                getResources().getString(R.string.admob_app_open),
                request,
                AppOpenAd.APP_OPEN_AD_ORTIENTATION_PORTRAIT,
                new AppOpenLoadCallback(this));
        scheduleNavigation();
    }
}
