/*
 * Process-wide static values plus two helpers. The values cover billing state, preference handles,
 * a shared sticker bitmap, default image sizes, string keys and other apps' package names. The
 * helpers return the workspace directory path and the adaptive banner ad size. Every field is
 * public, static and non-final, so any class can read or replace it.
 */
package com.AI.photoEditor.removeBg.constants;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.AI.photoEditor.removeBg.R;
import com.android.billingclient.api.SkuDetails;

import java.io.File;
import java.util.List;

public class Constants {
    /**
     * SkuDetailsList, the preference handles and bitmapSticker stay null until some caller assigns
     * them.
     */
    public static boolean isSubactive = false;
    public static List<SkuDetails> SkuDetailsList;
    public static String rewid = "";
    public static String premiumPurchase = "premiumPurchaseDone";
    public static SharedPreferences.Editor prefEditor;
    public static SharedPreferences shaPrefrence;
    public static Bitmap bitmapSticker;
    public static int imgHeight = 100;
    /**
     * Computed once at class initialisation from imgHeight: 100 / 2 = 50.0. Later changes to
     * imgHeight do not update it, and fHeight likewise comes from imgWidth.
     */
    public static float fWidth = ((float) imgHeight / 2);
    public static int imgWidth = 100;
    public static float fHeight = ((float) imgWidth / 2);
    public static String OPEN = "openFrom";
    public static String OPEN_MOTION = "openFromMotion";
    public static String OPEN_MOSAIC = "openMosaic";
    public static String OPEN_NEON = "openNeon";
    public static String OPEN_DRIP = "openDripItem";
    public static String OPEN_SPLASH = "openSplash";
    public static String OPEN_CUTOUT = "openCutout";
    public static String OPEN_COLLAGE = "openCollage";
    public static String OPEN_CROP = "openCrop";
    public static String OPEN_GLITCH = "openGlitch";
    public static String OPEN_EXPOSURE = "openExposure";
    public static String OPEN_SKETCH = "openSketch";
    public static String OPEN_PIX = "openPix";
    public static String OPEN_MIRROR = "openMirror";
    public static String OPEN_BLUR = "openBlur";
    public static String OPEN_FILTER = "openFilter";
    public static String OPEN_SKY = "openSky";
    public static String OPEN_FRAME = "openFrame";
    public static String OPEN_BG = "openBg";
    public static String OPEN_PORTRAIT = "openArt";
    public static String OPEN_RATIO = "openRatio";
    public static String OPEN_PAINT = "openPaint";
    public static String OPEN_PROFILE = "openProfile";
    public static String OPEN_PATTERN = "openPattern";
    public static String KEY_OPEN_SILHOUETTE = "openSilhouette";
    public static String xTouch = "touchX";
    public static String yTouch = "touchY";
    /**
     * Package names of other apps, kept as plain strings.
     */
    public static String INSTAGRAM = "com.instagram.android";
    public static String FACEBOOK = "com.facebook.katana";
    public static String WHATSAPP = "com.whatsapp";
    public static String TWITTER = "com.twitter.android";
    public static String TEMP_FOLDER_NAME = "temp";
    public static String uri = "";

    public static String getWorkspaceDirPathWithSeparator(Context context) {
        // Below Android 10 the path is the shared storage root plus the directory string resource,
        // which must supply its own separators. From Android 10 on, it is the app's own Pictures
        // directory plus File.separator.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + context.getResources().getString(R.string.directory);
        } else {
            return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator;
        }
    }

    public static com.google.android.gms.ads.AdSize getAdSize(FrameLayout layout, Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        // Banner width in dp is the screen width in pixels divided by density, truncated. For
        // example, 1080 px at density 3.0 gives 360.
        int adWidth = (int) (displayMetrics.widthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }


}
