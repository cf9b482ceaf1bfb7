/*
 * Runs the home screen of a photo editor. On create it picks a theme from saved preferences,
 * starts an ad consent request, billing setup and an app update check, and wires a slide-in
 * drawer, settings rows and a tool slider. Premium status, read from static Constants flags and
 * several SharedPreferences files, decides whether ads load and whether the pro buttons stay
 * visible. A gallery result comes back through onActivityResult, which either opens a collage or
 * loads the first chosen file into an image target; openSelectedTool then starts the editor for
 * the tool held in selectedTool. The drawerClosed flag is shared by openDrawer, closeDrawer,
 * onBackPressed and the home menu item, and all of them must keep it in step with the toolbar
 * icon.
 */
package com.AI.photoEditor.removeBg.activities;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.ContentValues.TAG;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.h4_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji2.text.t_2;
import androidx.lifecycle.d_2;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.BillingClientSetup;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.tools.HomeTools;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.n_2;
import com.google.android.gms.internal.ads.l50;
import com.google.android.gms.internal.consent_sdk.r_2;
import com.google.android.gms.internal.consent_sdk.v0_2;
import com.google.android.gms.internal.measurement.i6_2;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.assetpacks.m0_2;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import f8.a_2;
import f8.b_2;
import f8.e_2;
import f8.i_2;
import f8.o_2;

import app.ui.Dispatcher;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import k0.g1_2;

import k8.f_2;

import n8.g_2;

import consent.ConsentCallback;

import v1.k_2;

import app.listeners2.HomeActivityTask;
import app.listeners2.BillingSetupListener;
import app.listeners2.ProClickListener;
import app.listeners2.HomeProClickListener;
import app.listeners2.HomeEditorClickListener;
import app.listeners2.SettingsCheckedListener;
import common.ShareClickListener;
import app.ui.BaseActivity;
import app.listeners2.HomeCallbacks;
import common.RateClickListener;
import app.listeners2.LocaleDialogClickListener;
import app.listeners2.MoreAppsClickListener;
import app.listeners2.EmailClickListener;
import app.listeners2.MoreAppsClickListener2;
import app.listeners2.ActivityImageTarget;
import app.listeners2.PermissionCallback;

import ui.backdrop.AdManager;

import adapter.SliderAdapter;

/**
 * StaticFieldLeak is suppressed because the class keeps static fields, and SetTextI18n is
 * suppressed for text set in code.
 */
@SuppressLint({"StaticFieldLeak", "SetTextI18n"})
public class HomeActivity extends BaseActivity implements d_2 {
    public Toolbar toolbar;
    public NavigationView navigationView;
    public CoordinatorLayout contentLayout;
    // Starts as NONE and is read by openSelectedTool and onActivityResult to decide which screen a
    // picked image goes to.
    public HomeTools selectedTool = HomeTools.NONE;
    // Replaced by the path list from each picker result, so it only ever holds the latest
    // selection.
    public ArrayList<String> selectedPaths = new ArrayList<>();

    // True means the drawer is hidden; it starts true to match the menu icon set in onCreate.
    public boolean drawerClosed = true;
    // Used only by openDrawer; closeDrawer uses its own fixed 300 ms.
    public final int animationDuration = 250;
    public RecyclerView sliderList;
    public Switch themeSwitch;
    // Always true, and sent as the "iFrom" extra with every tool launch.
    public final boolean fromHome = true;
    // Static, so its value is shared by every instance in the process; onResume sets it true only
    // on the first resume.
    public static boolean showAdsOnResume = false;
    public boolean backPressPending = false;
    // Static, so after the first resume in a process it stays false even if this activity is
    // recreated.
    public static Boolean isFirstResume = true;

    public BillingClient billingClient;
    // Loaded from the "iap_pref" file under key "product" in onCreate and checked together with
    // Constants.isSubactive.
    public boolean isProductPurchased;

    // Kept from onCreate so startUpdateFlow can use it later.
    public e_2 appUpdateManager;

    // Static entry point for a tool tap. With an active subscription or a bought product it goes
    // straight to the permission request; otherwise it passes two HomeCallbacks, codes 4 and 5, to
    // AdManager.showInterstitial and does not request permission here.
    public static void checkPremiumThenStart(HomeActivity activity) {

        if (Constants.isSubactive || activity.isProductPurchased) {
            activity.requestStoragePermissions();
        } else {
            int flag = PhotoX.defaultFlag;

            AdManager.showInterstitial(activity, new HomeCallbacks(activity, 4), new HomeCallbacks(activity, 5));
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Whatever context b_2.x returns becomes the base context, so every later resource lookup
        // in this activity goes through it.
        super.attachBaseContext(b_2.x(base));

    }

    // Chooses the permission set by API level, because the media permissions changed across
    // versions. From 33 up it asks only READ_MEDIA_IMAGES. From 29 to 32 it asks only
    // READ_EXTERNAL_STORAGE. Below 29 it asks both read and write storage. Each branch uses its
    // own PermissionCallback code (0 or 1) and error callback code (6 or 7).
    public final void requestStoragePermissions() {
        MultiplePermissionsListener dialogPermissionListener;
        if (Build.VERSION.SDK_INT >= 33) {
            String[] PERMISSIONS = {READ_MEDIA_IMAGES};
            dialogPermissionListener = new PermissionCallback(this, 0);
            Dexter.withContext(this)
                    .withPermissions(PERMISSIONS)
                    .withListener(dialogPermissionListener)
                    .withErrorListener(new HomeCallbacks(this, 6))
                    .onSameThread()
                    .check();
        } else {
            String[] PERMISSIONS = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
            if (Build.VERSION.SDK_INT >= 29) {
                // Example: on API 30 the two-entry array is replaced by a one-entry array, so
                // write permission is never asked on 29 to 32.
                PERMISSIONS = new String[]{READ_EXTERNAL_STORAGE};
            }
            dialogPermissionListener = new PermissionCallback(this, 1);

            Dexter.withContext(this)
                    .withPermissions(PERMISSIONS)
                    .withListener(dialogPermissionListener)
                    .withErrorListener(new HomeCallbacks(this, 7))
                    .onSameThread()
                    .check();
        }
    }

    // Saves the chosen language and relaunches the activity's own intent. NEW_TASK together with
    // CLEAR_TASK clears the existing task, so old screens do not keep the previous locale, and
    // finish ends this instance.
    public static void restartWithLanguage(HomeActivity context, HomeActivity activity, String language) {

        // Stored under "language_key" in the default preferences, so the choice outlives the
        // restart.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language_key", language).apply();
        b_2.z(context, language);
        Intent intent = activity.getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        context.finish();

    }

    @SuppressLint("ApplySharedPref")
    public final void handlePurchase(Purchase purchases) {
        // A raw state of 4 means pending, anything else counts as purchased
        int purchaseState = purchases.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
        // On a purchase it sets the static flag for this process and writes the premium preference
        // so later launches skip ads. It also hides both pro buttons, so it has to run on the UI
        // thread.
        if (purchaseState == 1) {
            Constants.isSubactive = true;
            Constants.prefEditor.putBoolean(Constants.premiumPurchase, true);
            // commit writes synchronously, so the premium flag is on disk before the views change.
            Constants.prefEditor.commit();
            findViewById(R.id.pro_version).setVisibility(View.GONE);
            findViewById(R.id.ivPro).setVisibility(View.GONE);
            Constants.prefEditor.putString("inappads", "ppp");
            Constants.prefEditor.putBoolean(Constants.premiumPurchase, true);
            Constants.prefEditor.apply();
            Constants.prefEditor.commit();
        }
    }

    // Slides the drawer left by its full width and moves the content back to 0 over 300 ms.
    // drawerClosed is set at once, before the animation ends, so a quick second tap sees the new
    // state.
    public final void closeDrawer(NavigationView navigationView, CoordinatorLayout contentLayout) {
        drawerClosed = true;

        // The offset is read when this runs, so a drawer that has not been laid out yet reports
        // width 0 and does not move.
        ObjectAnimator slideLeft = ObjectAnimator.ofFloat(navigationView, "translationX", -navigationView.getWidth());
        slideLeft.setDuration(300);
        slideLeft.start();

        ObjectAnimator slideRight = ObjectAnimator.ofFloat(contentLayout, "translationX", 0);
        slideRight.setDuration(300);
        slideRight.start();
    }

    // Wraps closeDrawer and also restores the menu icon, keeping icon and state in step.
    public final void resetDrawer() {
        closeDrawer(navigationView, contentLayout);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
    }

    // Stores the bitmap in a static field, because an Intent cannot carry it, and then builds an
    // intent for the editor that matches selectedTool. CUTOUT also copies it into
    // EraseActivity.originalBitmap. ADJUST and SPLASH send no OPEN extra, and several tools share
    // the same OPEN value.
    public final void openSelectedTool(Bitmap bitmap) {
        m0_2.o = bitmap;
        Intent intent;
        switch (selectedTool) {
            case CUTOUT:
                EraseActivity.originalBitmap = m0_2.o;
                intent = new Intent(HomeActivity.this, EraseActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_CUTOUT);
                break;
            case FILTER:
                intent = new Intent(HomeActivity.this, FilterActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_FILTER);
                break;
            case BLEND:
                intent = new Intent(HomeActivity.this, OverlayActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_FILTER);
                break;
            case BLUR:
                intent = new Intent(HomeActivity.this, BlurActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_BLUR);
                break;
            case BACKDROP:
                intent = new Intent(this, BackdropActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_BG);
                break;
            case EDITOR:
                intent = new Intent(HomeActivity.this, EditorActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_PAINT);
                intent.putExtra("done", "done");
                break;
            case ADJUST:
                intent = new Intent(HomeActivity.this, AdjustActivity.class);
                break;
            case SILHOUETTE:
                intent = new Intent(this, SilhoutteActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_BLUR);
                break;
            case SKY:
                intent = new Intent(HomeActivity.this, SkyActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_BLUR);
                break;
            case GLITCH:
                intent = new Intent(this, GlitchActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_FILTER);
                break;
            case EXPOSURE:
                intent = new Intent(this, ExposureActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_FILTER);
                break;
            case SPLASH:
                intent = new Intent(this, ColorActivity.class);
                break;
            default:
                intent = null;
                break;
        }
        // Every launch uses request code 900, and onActivityResult returns early for that code, so
        // results from the editors are not handled here.
        intent.putExtra("iFrom", fromHome);
        startActivityForResult(intent, 900);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results from the picker continue; code 900 (tool screens) and 123
        // (update flow) stop here.
        if (resultCode != RESULT_OK || requestCode == 900 || requestCode == 123) {
            return;
        }

        // A collage needs at least two images. Zero paths shows the select-picture toast, one path
        // shows no_result_found, and two or more open CollageActivity with the whole list.
        if (selectedTool == HomeTools.COLLAGE) {
            if (data != null) {
                selectedPaths = data.getStringArrayListExtra("selector_results");
                if (selectedPaths.size() == 0) {
                    Toast.makeText(HomeActivity.this, getResources().getString(R.string.txt_select_picture), Toast.LENGTH_SHORT).show();
                } else if (selectedPaths.size() == 1) {
                    Toast.makeText(HomeActivity.this, getResources().getString(R.string.no_result_found), Toast.LENGTH_SHORT).show();
                } else {
                    Intent i = new Intent(HomeActivity.this, CollageActivity.class);
                    i.putStringArrayListExtra("KEY_DATA_RESULT", selectedPaths);
                    i.putExtra(Constants.OPEN, Constants.OPEN_COLLAGE);
                    startActivity(i);
                }
            }
        } else {
            if (data != null) {
                selectedPaths = data.getStringArrayListExtra("selector_results");
                // The null check covers a result Intent that has no "selector_results" extra.
                int selectedCount = (selectedPaths != null) ? selectedPaths.size() : 0;
                if (selectedCount != 0) {
                    n_2 request = com.bumptech.glide.b_2.b(this).c(this).i()
                            .J("file:///" + selectedPaths.get(0));
                    // The request is passed both as the receiver and as an argument of I, together
                    // with the target.
                    request.I(new ActivityImageTarget(7, this), request);
                }
            }
        }

    }

    // Back first closes an open drawer and resets its icon. With the drawer closed, the first
    // press sets backPressPending, shows the "press" toast and posts a HomeActivityTask with code
    // 1 to run 2000 ms later. A later press that finds the flag still set finishes the activity.
    @Override
    public final void onBackPressed() {
        if (!drawerClosed) {
            closeDrawer(navigationView, contentLayout);
            toolbar.setNavigationIcon(R.drawable.ic_menu);
            return;
        } else if (backPressPending) {
            finish();
            return;
        }

        backPressPending = true;
        Config.iToast2(this, getResources().getString(R.string.press), R.drawable.ic_round_warning);
        new Handler(Looper.getMainLooper()).postDelayed(new HomeActivityTask(this, 1), 2000);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView, otherwise the layout
        // inflates with the default theme.
        SharedPreferences sh = getSharedPreferences("push", 0);
        Config.isDark = sh.getBoolean("dark", false);
        if (Config.isDark) {
            setTheme(R.style.ThemeAppDark2);

        } else {
            setTheme(R.style.ThemeApp2);
        }
        // Reads the saved premium flag only for logging; the same key decides ad loading further
        // down.
        Log.e(TAG, "onCreate: value ----+++" + Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false));

        if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
            Log.e(TAG, "onCreate: ads is show++++++AppOpenAds ++" + Constants.isSubactive);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        b_2.x(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_menu);

        // The returned context is not used.
        getApplicationContext();

        // Request an update of the ad consent information
        androidx.activity.result.d_2 consentManager = new androidx.activity.result.d_2((Activity) this);
        // paramsBuilder.a is set to false before the builder is copied into consentParams, so the
        // copy sees false.
        o8.b_2 paramsBuilder = new o8.b_2();
        paramsBuilder.a = false;
        o8.b_2 consentParams = new o8.b_2(paramsBuilder);
        v0_2 consentInformation = (v0_2) com.google.android.gms.internal.consent_sdk.d_2.a((Activity) consentManager.c).h.zzb();
        Activity consentActivity = (Activity) consentManager.c;
        androidx.privacysandbox.ads.adservices.java.internal.a_2 onConsentUpdated =
                new androidx.privacysandbox.ads.adservices.java.internal.a_2(consentManager, 1, consentInformation);
        ConsentCallback onConsentFailed = new ConsentCallback(4, consentManager);
        // The flag is set while holding the lock on consentInformation.c, so other threads that
        // take the same lock see it.
        synchronized (consentInformation.c) {
            consentInformation.d = true;
        }
        // The load is handed to the executor stored in consentLoader, with the two callbacks built
        // above, so onCreate does not wait for it.
        k_2 consentLoader = consentInformation.b;
        ((Executor) consentLoader.d).execute(new g1_2(consentLoader, consentActivity, consentParams, onConsentUpdated, onConsentFailed));

        this.isProductPurchased = getSharedPreferences("iap_pref", 0).getBoolean("product", false);
        // Premium here means either the static subscription flag or the stored product flag, and
        // in that case both pro buttons are hidden.
        if (Constants.isSubactive || isProductPurchased) {

            findViewById(R.id.ivPro).setVisibility(View.GONE);
            findViewById(R.id.pro_version).setVisibility(View.GONE);

        } else {

            // Without the saved premium preference, ads are set up and an interstitial is loaded
            // ahead of time for checkPremiumThenStart. With the preference, the pro buttons are
            // only hidden.
            if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {

                int flag = PhotoX.defaultFlag;
                AdManager.initAds(HomeActivity.this);
                AdManager.loadInterstitial(HomeActivity.this);

            } else {
                Log.e(TAG, "onCreate: PremiumPurchaseDOneCloseAds - initInterstitialAd");
                findViewById(R.id.ivPro).setVisibility(View.GONE);
                findViewById(R.id.pro_version).setVisibility(View.GONE);
            }


        }

        navigationView = findViewById(R.id.nav_view);
        // Posting through the view runs the task on the UI thread after onCreate has returned.
        navigationView.post(new HomeActivityTask(this, 2));
        contentLayout = findViewById(R.id.main_content);
        themeSwitch = findViewById(R.id.iSwitch);
        // The switch is checked for the light theme and unchecked for dark, the reverse of
        // Config.isDark.
        if (Config.isDark) {
            themeSwitch.setChecked(false);
        } else {
            themeSwitch.setChecked(true);
        }
        themeSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(0, this));
        findViewById(R.id.iShare).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.iRate).setOnClickListener(new RateClickListener(this));
        findViewById(R.id.iLanguage).setOnClickListener(new LocaleDialogClickListener(this));
        findViewById(R.id.iPrivacy).setOnClickListener(new MoreAppsClickListener(this));
        findViewById(R.id.iFeedback).setOnClickListener(new EmailClickListener(this));
        findViewById(R.id.iMore).setOnClickListener(new MoreAppsClickListener2(this));
        if (Config.isDark) {
            ((TextView) findViewById(R.id.tv1)).setTextColor(getResources().getColor(R.color.white));
        } else {
            ((TextView) findViewById(R.id.tv1)).setTextColor(getResources().getColor(R.color.black));
        }


        // The "firstOpen" key defaults to true, so the delayed task with code 0 runs only until
        // the false value is saved. That means once per install, unless app data is cleared.
        SharedPreferences prefs = getSharedPreferences("PerfectX", MODE_PRIVATE);
        if (prefs.getBoolean("firstOpen", true)) {
            // means isFirstOpen
            new Handler(getMainLooper()).postDelayed(new HomeActivityTask(this, 0), 500);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firstOpen", false);
            editor.apply();
        }
        // Billing is connected here and again in each onResume, each time through
        // BillingClientSetup.getInstance with HomeCallbacks code 1. Any exception is printed and
        // otherwise ignored, so the screen still opens without billing.
        try {
            System.out.println("mypurchase12 2 = ");
            billingClient = BillingClientSetup
                    .getInstance(this, new HomeCallbacks(this, 1));
            billingClient.f(new BillingSetupListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.pro_version).setOnClickListener(new ProClickListener(this));
        findViewById(R.id.ivPro).setOnClickListener(new HomeProClickListener(this));
        findViewById(R.id.llEditor).setOnClickListener(new HomeEditorClickListener(this));

        // Check for an app update
        Context appContext = getApplicationContext();
        h4_2 updateComponent;
        // The update component is built only while b_2.a is null, under a lock on that class, so
        // concurrent callers create at most one and later callers reuse it.
        synchronized (b_2.class) {
            if (b_2.a == null) {
                d3.b_2 componentBuilder = new d3.b_2((i6_2) null);
                Context innerContext;
                // The application context is preferred when there is one, and appContext itself is
                // the fallback.
                l50 contextModule = new l50(0,
                        (innerContext = appContext.getApplicationContext()) != null
                        ? innerContext : appContext);
                componentBuilder.b = contextModule;
                b_2.a = new h4_2(contextModule);
            }
            updateComponent = b_2.a;
        }
        e_2 updateManager = (e_2) ((k8.k_2) updateComponent.g).zza();
        this.appUpdateManager = updateManager;
        String packageName = updateManager.b.getPackageName();
        k8.a_2 updateLogger = f8.k_2.e;
        f8.k_2 updateService = updateManager.a;
        f_2 serviceConnection = updateService.a;
        t_2 appUpdateInfoTask;
        // With no service connection, the task is failed at once with error code -9 and no request
        // is sent. Otherwise update info is requested for this app's package name.
        if (serviceConnection == null) {
            updateLogger.b("onError(%d)", -9);
            i8.a_2 updateError = new i8.a_2(-9);
            appUpdateInfoTask = new t_2(5);
            appUpdateInfoTask.j(updateError);
        } else {
            updateLogger.d("requestUpdateInfo(%s)", packageName);
            g_2 taskSource = new g_2();
            serviceConnection.b(new i_2(updateService, taskSource, packageName, taskSource, 0), taskSource);
            appUpdateInfoTask = taskSource.a;
        }
        // HomeCallbacks code 0 receives the update info task's result through the executor taken
        // from n8.d_2.a.
        HomeCallbacks updateInfoListener = new HomeCallbacks(this, 0);
        r_2 mainExecutor = n8.d_2.a;
        ((e7.n_2) appUpdateInfoTask.c).b(new n8.e_2(mainExecutor, updateInfoListener));
        appUpdateInfoTask.k();

        sliderList = findViewById(R.id.rvSlider);
        sliderList.setNestedScrollingEnabled(false);
        // The slider adapter gets a Dispatcher with code 20 tied to this activity.
        sliderList.setAdapter(new SliderAdapter(new Dispatcher(20, this)));
    }


    // The mirror of closeDrawer. It brings the drawer to 0 and shifts the content right by the
    // drawer's width over 250 ms, clearing drawerClosed before the animation runs.
    public final void openDrawer(NavigationView navigationView, CoordinatorLayout contentLayout) {
        drawerClosed = false;

        ObjectAnimator slideRight = ObjectAnimator.ofFloat(navigationView, "translationX", 0);
        slideRight.setDuration(animationDuration);
        slideRight.start();

        ObjectAnimator slideLeft = ObjectAnimator.ofFloat(contentLayout, "translationX", navigationView.getWidth());
        slideLeft.setDuration(animationDuration);
        slideLeft.start();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_folder, menu);
        // Returning true shows the inflated folder menu.
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint({"NonConstantResourceId", "SuspiciousIndentation"})
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The folder item opens WorkActivity. The toolbar home button toggles the drawer and swaps
        // the icon between ic_menu and ic_closed, so icon and drawerClosed stay paired. Any other
        // item goes to the superclass.
        int id = item.getItemId();
        switch (id) {
            case R.id.mFolder:
                Intent intent = new Intent(HomeActivity.this, WorkActivity.class);
                startActivity(intent);
                return true;
            case android.R.id.home:
                if (drawerClosed) {
                    openDrawer(navigationView, contentLayout);
                    toolbar.setNavigationIcon(R.drawable.ic_closed);
                } else {
                    closeDrawer(navigationView, contentLayout);
                    toolbar.setNavigationIcon(R.drawable.ic_menu);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        // The static flag makes only the first resume in the process set showAdsOnResume to true.
        // Every later resume, including after returning from an editor, sets it to false.
        if (isFirstResume) {
            Log.e(TAG, "onResume: is First Time- ShowAds'''' +");
            isFirstResume = false;
            showAdsOnResume = true;
        } else {
            showAdsOnResume = false;
            Log.e(TAG, "onResume: is First Time- DontShowAds'''' +");
        }
        super.onResume();

        try {
            System.out.println("mypurchase12 2 = ");
            billingClient = BillingClientSetup
                    .getInstance(this, new HomeCallbacks(this, 1));
            billingClient.f(new BillingSetupListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SuspiciousIndentation")
    public final void startUpdateFlow(a_2 appUpdateInfo) {
        try {
            appUpdateManager.getClass();
            o_2 updateOptions = o_2.a();
            if (appUpdateInfo != null) {
                PendingIntent updateIntent = appUpdateInfo.a(updateOptions);
                boolean hasUpdateIntent = updateIntent != null;
                if (hasUpdateIntent) {
                    if (appUpdateInfo.h) {
                        return;
                    }
                    appUpdateInfo.h = true;
                    // Request code 123 is skipped by onActivityResult, so the outcome of the
                    // update flow is not handled here.
                    this.startIntentSenderForResult(appUpdateInfo.a(updateOptions).getIntentSender(), 123, null, 0, 0, 0, null);
                }
            }
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }

    }
}
