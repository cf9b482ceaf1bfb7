/*
 * Hosts a background-eraser screen built around an EraseCanvasView and hands the edited image back
 * to whichever screen opened it. onCreate binds the tool buttons, seek bars and option list to
 * helper listeners that each receive this activity plus an integer code. It also defers image
 * loading to an EraseLoadRunnable and shows a banner ad only when no purchase or subscription flag
 * is set. Bitmaps and sizes live in static fields so other classes can read and set them. On save,
 * the editor's final bitmap is reshaped to bitmapWidth by bitmapHeight and stored in a static
 * field of the activity named by the "open" extra before this screen finishes.
 */
package com.AI.photoEditor.removeBg.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.views.GraphicOverlay;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.b0_2;
import com.google.android.play.core.assetpacks.m0_2;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import app.ui.Dispatcher;

import app.adapter.MultiItemAdapter;

import java.io.IOException;
import java.util.Locale;

import ads.InitListener;

import eraser.EraseCanvasView;

import app.listeners2.AppUtils;
import common.BackgroundClickListener;
import app.ui.BaseActivity;
import app.listeners2.EraseClickListener;
import app.listeners2.EraseLoadRunnable;
import app.listeners2.EraseSeekBarListener;

public class EraseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Public flag with no reader or writer in this class.
     */
    public boolean pendingFlag = false;
    /**
     * Static, so it outlives this screen; onCreate resets it to 1 each time the screen is created.
     */
    public static int eraseMode = 1;
    public static BitmapShader shader;
    public boolean fromHome;
    public String openSource;
    /**
     * Only the inside, outside, undo, redo and background views get listeners here; undo and redo
     * start disabled.
     */
    public ImageView outsideImageView, insideImageView, undoImageView, redoImageView, dropImageView, spareImageView, backgroundView;
    /**
     * Passed to b0_2.b together with the reshaped result during save; this class never assigns it.
     */
    public static Bitmap backgroundBitmap;
    /**
     * Static and shared; onDestroy recycles it and sets it to null, so no other holder may draw it
     * after this screen is destroyed.
     */
    public static Bitmap originalBitmap;
    /**
     * Stays null until the image is loaded; onClick and save show a warning while it is null.
     */
    public EraseCanvasView editor;
    /**
     * Set in onCreate to the screen height minus b0_2.f(this, 120.0f).
     */
    public static int canvasHeight;
    public LinearLayout autoLayout, eraseLayout, lassoLayout;
    public static int screenWidth;
    /**
     * bitmapWidth and bitmapHeight are the exact output size that save scales to; this class never
     * assigns them.
     */
    public static int bitmapWidth;
    public static int bitmapHeight;
    /**
     * Holds the last saved result; each save overwrites it.
     */
    public static Bitmap outputBitmap;
    public boolean isPurchased;
    /**
     * Stopped in onDestroy when not null; this class never creates it.
     */
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public GraphicOverlay previewOverlay;
    public RelativeLayout mainLayout;
    public SeekBar sizeSeekBar, offsetSeekBar, offsetSecondarySeekBar, extractSeekBar, thresholdSeekBar;
    public RecyclerView optionsRecyclerView;
    public AdView bannerAdView;

    /**
     * Shows the short "human not detected" message.
     */
    public final void showHumanNotDetectedToast() {
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.txt_not_detect_human), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly, with no result and no unsaved-changes prompt; the toolbar home button
        // routes here too.
        finish();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        // Every tool button depends on a loaded editor; without one, any click only shows the
        // import warning.
        if (this.editor != null) {
            switch (view.getId()) {
                // Redo and undo run on a new background thread, as EraseLoadRunnable with codes 0
                // and 1.
                case R.id.iRedo:
                    (new Thread(new EraseLoadRunnable(this, 0))).start();
                    return;
                case R.id.iUndo:
                    (new Thread(new EraseLoadRunnable(this, 1))).start();
                    return;
                // Inside and outside only flip the editor's mode and stop any animation on both
                // icons. Clicks from other registered views reach no case and do nothing.
                case R.id.ivInside:
                    editor.setInside(true);
                    insideImageView.clearAnimation();
                    outsideImageView.clearAnimation();
                    return;
                case R.id.ivOutside:
                    editor.setInside(false);
                    insideImageView.clearAnimation();
                    outsideImageView.clearAnimation();
                    break;

            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.import_img_warning), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Called before super.onCreate, so any window settings are in place before the content
        // view is set.
        prepareWindow();
        super.onCreate(bundle);
        setContentView(R.layout.activity_erase);
        this.openSource = getIntent().getStringExtra(Constants.OPEN);
        // Read from the extras Bundle; decides after saving a cutout whether EditorActivity is
        // started or the result is only returned.
        this.fromHome = getIntent().getExtras().getBoolean("iFrom");
        setupActionBar();
        RelativeLayout rl = findViewById(R.id.rSeekbar);
        mainLayout = findViewById(R.id.main_rel);
        autoLayout = findViewById(R.id.iAuto);
        eraseLayout = findViewById(R.id.iErase);
        lassoLayout = findViewById(R.id.iLasso);
        insideImageView = findViewById(R.id.ivInside);
        outsideImageView = findViewById(R.id.ivOutside);
        undoImageView = findViewById(R.id.iUndo);
        redoImageView = findViewById(R.id.iRedo);
        dropImageView = findViewById(R.id.ivDrop);
        previewOverlay = findViewById(R.id.previewOverlay);
        previewOverlay.clear();
        undoImageView.setOnClickListener(this);
        redoImageView.setOnClickListener(this);
        undoImageView.setEnabled(false);
        redoImageView.setEnabled(false);
        insideImageView.setOnClickListener(this);
        outsideImageView.setOnClickListener(this);
        offsetSeekBar = findViewById(R.id.sbOffest);
        offsetSecondarySeekBar = findViewById(R.id.sbOffset);
        extractSeekBar = findViewById(R.id.sbExtract);
        // Each seek bar shares one listener class, told apart by code: size 0, threshold 1, offset
        // 2, secondary offset 3, extract 4.
        offsetSeekBar.setOnSeekBarChangeListener(new EraseSeekBarListener(this, 2));
        this.offsetSecondarySeekBar.setOnSeekBarChangeListener(new EraseSeekBarListener(this, 3));
        this.extractSeekBar.setOnSeekBarChangeListener(new EraseSeekBarListener(this, 4));
        this.sizeSeekBar = findViewById(R.id.sbSize);
        this.sizeSeekBar.setOnSeekBarChangeListener(new EraseSeekBarListener(this, 0));
        this.thresholdSeekBar = findViewById(R.id.seekBarThreshold);
        this.thresholdSeekBar.setOnSeekBarChangeListener(new EraseSeekBarListener(this, 1));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        // Height left for the canvas, e.g. a 2000 px screen minus b0_2.f(this, 120.0f).
        canvasHeight = height - b0_2.f(this, 120.0f);
        eraseMode = 1;
        // Right-to-left languages swap the undo and redo icons.
        if (Locale.getDefault().getLanguage().contains("ar")) {
            ((ImageView) findViewById(R.id.iUndo)).setImageResource(R.drawable.ic_redoo);
            ((ImageView) findViewById(R.id.iRedo)).setImageResource(R.drawable.ic_undoo);
        } else {
            ((ImageView) findViewById(R.id.iUndo)).setImageResource(R.drawable.ic_undoo);
            ((ImageView) findViewById(R.id.iRedo)).setImageResource(R.drawable.ic_redoo);
        }
        // Loading is posted with a 10 ms delay, so it runs on the UI thread after onCreate has
        // returned and the views above are bound.
        mainLayout.postDelayed(new EraseLoadRunnable(this, 2), 10);
        SharedPreferences pref = getSharedPreferences("iap_pref", MODE_PRIVATE);
        // A stored purchase flag ("product" in "iap_pref") hides the banner, as does an active
        // subscription.
        isPurchased = pref.getBoolean("product", false);
        FrameLayout adContainerView = findViewById(R.id.iBanner);
        if (!(Constants.isSubactive || isPurchased)) {
            // A third flag, the premium purchase preference, also hides the banner before any ad
            // code runs.
            if (Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
                Log.e("ContentValues", "onCreate: PremiumPurchaseDOneCloseAds - banner");
                adContainerView.setVisibility(View.GONE);
            } else {
                int i = PhotoX.defaultFlag;
                // The banner is sized from its container by Constants.getAdSize and loaded right
                // after MobileAds.initialize is called.
                MobileAds.initialize(this, new InitListener(2));
                this.bannerAdView = new AdView(this);
                AdSize adSize = Constants.getAdSize(adContainerView, this);
                this.bannerAdView.setAdSize(adSize);
                this.bannerAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                adContainerView.addView(this.bannerAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                this.bannerAdView.loadAd(adRequest);
            }
        } else {
            adContainerView.setVisibility(View.GONE);
        }
        (backgroundView = findViewById(R.id.imageViewBg)).setOnClickListener(new BackgroundClickListener(this));
        findViewById(R.id.ivAI).setOnClickListener(new EraseClickListener(this));
        AppUtils.setLinearLayoutManager(0, optionsRecyclerView = findViewById(R.id.rvOptions));
        optionsRecyclerView.setHasFixedSize(true);
        // Option items come from the eraserIcon and eraserTitle arrays; their clicks go through a
        // Dispatcher with code 17.
        MultiItemAdapter multiItemAdapter = new MultiItemAdapter(this, Config.eTool(this, R.array.eraserIcon, R.array.eraserTitle), new Dispatcher(17, this));
        optionsRecyclerView.setAdapter(multiItemAdapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        Bitmap bitmap = originalBitmap;
        // The static bitmap is recycled and cleared so that it is not freed twice and no stale
        // instance is drawn.
        if (bitmap != null) {
            bitmap.recycle();
            originalBitmap = null;
        }
        try {
            // The loading dialog is dismissed only when the activity is destroyed without
            // finishing. The catch handles an editor that is still null.
            if (!isFinishing()) {
                Dialog dialog = editor.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    editor.loadingDialog.dismiss();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
        // A failure to stop the analyzer is only logged, since the activity is already torn down.
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (IOException e) {
                Log.e("ContentValues", "Stop analyzer failed: " + e.getMessage());
            }
        }
        if (previewOverlay != null) {
            previewOverlay.clear();
            previewOverlay = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.mSave) {
            // Saving needs a loaded editor; without one a warning appears and the menu event is
            // still consumed.
            if (this.editor == null) {
                Toast.makeText(this, getResources().getString(R.string.import_img_warning), Toast.LENGTH_SHORT).show();
                return true;
            }
            outputBitmap = this.editor.getFinalBitmap();
            if (outputBitmap != null) {
                try {
                    // Pad by a margin, crop it off again and scale back to the source size.
                    int blankSpaceInPx = b0_2.f(this, 42.0f);
                    // Example: with bitmapWidth 1000 and a margin m of 100 px, the request is 1200
                    // wide. The crop then starts at x 100 and keeps 1000.
                    outputBitmap = b0_2.g(outputBitmap, bitmapWidth + blankSpaceInPx + blankSpaceInPx, bitmapHeight + blankSpaceInPx + blankSpaceInPx);
                    outputBitmap = Bitmap.createBitmap(outputBitmap, blankSpaceInPx, blankSpaceInPx, outputBitmap.getWidth() - (blankSpaceInPx + blankSpaceInPx), outputBitmap.getHeight() - (blankSpaceInPx + blankSpaceInPx));
                    // Scaling forces exactly bitmapWidth by bitmapHeight, whatever size the crop
                    // produced.
                    outputBitmap = Bitmap.createScaledBitmap(outputBitmap, bitmapWidth, bitmapHeight, true);
                    outputBitmap = b0_2.b(backgroundBitmap, outputBitmap);
                    // The open source is matched without regard to case. Each branch puts the
                    // result in that screen's static field, sets RESULT_OK and finishes. An
                    // unmatched value leaves this screen open.
                    if (openSource.equalsIgnoreCase(Constants.OPEN_BG)) {
                        BackdropActivity.erasedBitmap = outputBitmap;
                        setResult(RESULT_OK);
                        finish();
                    } else if (openSource.equalsIgnoreCase(Constants.OPEN_DRIP)) {
                        DripActivity.erasedBitmap = outputBitmap;
                        setResult(RESULT_OK);
                        finish();
                    } else if (openSource.equalsIgnoreCase(Constants.OPEN_NEON)) {
                        NeonActivity.eraseBitmap = outputBitmap;
                        setResult(RESULT_OK);
                        finish();
                    } else if (openSource.equalsIgnoreCase(Constants.OPEN_SKY)) {
                        SkyActivity.sharedBitmap = outputBitmap;
                        setResult(RESULT_OK);
                        finish();
                    } else if (openSource.equalsIgnoreCase(Constants.OPEN_MOTION)) {
                        MotionActivity.erasedBitmap = outputBitmap;
                        setResult(RESULT_OK);
                        finish();
                    } else if (openSource.equalsIgnoreCase(Constants.OPEN_CUTOUT)) {
                        if (outputBitmap != null) {
                            // For a cutout the result is stored in m0_2.o. The "done" extra goes
                            // both in the returned result and in the started activity.
                            m0_2.o = outputBitmap;
                        }
                        Intent intent = new Intent(this, EditorActivity.class);
                        intent.putExtra("done","done");
                        setResult(RESULT_OK, intent);
                        // When opened from Home, EditorActivity is started next with the
                        // "done" extra. Otherwise the same intent only travels back as the result.
                        if (fromHome) {
                            startActivity(intent);
                            finish();
                        } else {
                            finish();
                        }
                    } else if (openSource.equalsIgnoreCase(Constants.KEY_OPEN_SILHOUETTE)) {
                        SilhoutteActivity.erasedBitmap = outputBitmap;
                        setResult(RESULT_OK);
                        finish();
                    } else if (openSource.equalsIgnoreCase(Constants.OPEN_PATTERN)) {
                        PatternActivity.eraseResultBitmap = outputBitmap;
                        setResult(RESULT_OK);
                        finish();
                    } else if (openSource.equalsIgnoreCase(Constants.OPEN_PORTRAIT)) {
                        ArtActivity.resultBitmap = outputBitmap;
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (OutOfMemoryError error) {
                    error.printStackTrace();
                    Toast.makeText(this, "Not enough memory to save this image", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A null final bitmap closes the screen without setting a result.
                finish();
            }
            return true;
        } else if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }
}
