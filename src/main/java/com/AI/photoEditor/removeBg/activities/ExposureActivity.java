/*
 * Lets the user lay a second picture over the current photo with a choice of GPUImage blend
 * filters, and then passes the result on. onCreate takes the working bitmap from the static field
 * m0_2.o and reads the purchase state, which decides whether ads load. It also builds the scene
 * and effect tabs and fills the style list from exposure.json. Choosing a style either opens the
 * gallery picker or loads a remote image through Glide. Pro and ad-gated items are stopped first
 * unless the user is subscribed or has purchased. Saving draws saveLayout into a bitmap, writes it
 * back to m0_2.o and finishes with RESULT_OK.
 */
package com.AI.photoEditor.removeBg.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.appcompat.widget.l2_2;
import androidx.fragment.app.l_2;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AdDialog;
import app.dialogs.AdDialogListener;

import app.listener.OnIndexChangedListener;
import app.listener.OnPositionSelectedListener;

import app.ui.BaseActivity;
import app.listeners2.ExposureAdListener;
import app.listeners2.ExposureOverlayClickListener;
import app.listeners2.ExposureRunnable;
import common.OverlaySeekBarListener;
import app.listeners2.ActivityImageTarget;
import app.listeners2.ToolSelectListener;

import app.adapter.ItemAdapter;

import ui.backdrop.AdManager;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import filters.FilterEffect;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.AI.photoEditor.removeBg.views.GraphicOverlay;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.gms.internal.consent_sdk.b0_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.assetpacks.m0_2;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Gets style-list clicks through onPositionSelected and onAdjustSelected, and the rewarded-ad
 * choice from AdDialog through onWatchAd.
 */
public class ExposureActivity extends BaseActivity implements OnPositionSelectedListener, OnIndexChangedListener, AdDialogListener {
    /**
     * The photo being edited, taken from m0_2.o in onCreate; segmentImage returns at once while it
     * is null.
     */
    public Bitmap sourceBitmap;
    /**
     * Starts as the same object as sourceBitmap; segmentImage replaces it with a copy fitted to
     * the preview, and its size then sets the size of saveLayout.
     */
    public Bitmap scaledBitmap;
    public GraphicOverlay previewOverlay;
    public RecyclerView styleRecycler;
    public TabLayout sceneTabs, effectTabs;
    /**
     * Read from the "iap_pref" preference key "product"; together with Constants.isSubactive it
     * decides style gating and ad loading.
     */
    public boolean isPurchased;
    public static final int ORIGIN_INDEX = 0;
    /**
     * Holds one filter at a time; applyFilter replaces the filter on every call.
     */
    public GPUImage imageProcessor;
    public ImageView imageMain, filterPreview, imageMain2;
    /**
     * pickedBitmap is passed to each blend filter as its second input through setBitmap;
     * baseBitmap is the image rendered under it.
     */
    public Bitmap baseBitmap, pickedBitmap;
    public FilterEffect filterStep1, filterStep2, filterStep3, filterStep4,
            filterStep5, filterStep6, filterStep7, filterStep8;
    public GPUImageDissolveBlendFilter curveFilter;
    public RelativeLayout saveLayout;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public SeekBar filterSeekBar;
    /**
     * Picks the branch in applyFilter; only 1 to 9 match a branch, and any other value leaves the
     * previous filter on imageProcessor.
     */
    public int selectedEffect = 1;
    public AdDialog adDialog;
    /**
     * Stays null if exposure.json fails to parse; only the details of its first data entry are
     * used, indexed by list position.
     */
    public RingModel ringConfig = null;
    public String selectedImageUrl;
    /**
     * Passed with sceneTabs and styleRecycler to Config.iScrolling in onCreate.
     */
    public final int[] scrollOffsets = new int[]{0, 7, 18, 24, 33, 44};
    /**
     * While false, ad-gated styles open adDialog instead of loading.
     */
    public boolean adUnlocked = false;
    public boolean showingOriginal = true;
    public boolean fromHome;

    /**
     * Fits sourceBitmap to the preview's current width and height, then starts asynchronous
     * segmentation on the full-size original. Success and failure are handled by listener objects
     * that keep a reference to the activity. getWidth and getHeight return 0 before layout, so
     * this must run after filterPreview has been measured.
     */
    public static void segmentImage(ExposureActivity activity) {
        if (activity.sourceBitmap == null) {
            return;
        }
        int displayWidthPixels = activity.filterPreview.getWidth();
        int displayHeightPixels = activity.filterPreview.getHeight();
        Bitmap bitmap = b0_2.g(activity.sourceBitmap, displayWidthPixels, displayHeightPixels);
        activity.scaledBitmap = bitmap;
        // saveLayout takes the exact size of the scaled bitmap, so the later save captures that
        // area and no more.
        activity.saveLayout.setLayoutParams(new LinearLayout.LayoutParams(activity.scaledBitmap.getWidth(), activity.scaledBitmap.getHeight()));

        Bitmap originBitmap = activity.sourceBitmap;
        MLImageSegmentationSetting setting =
                new MLImageSegmentationSetting.Factory()
                        .setAnalyzerType(0)
                        .create();
        // Kept in a field so onDestroy can stop it.
        activity.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        boolean isStorageSatisfied = originBitmap != null;
        if (!isStorageSatisfied) {
            activity.showHumanNotDetected();
            return;
        }
        // Analysis runs on the unscaled original, not on scaledBitmap.
        MLFrame mlFrame = new MLFrame.Creator().setBitmap(originBitmap).create();
        activity.segmentationAnalyzer.asyncAnalyseFrame(mlFrame)
                .addOnSuccessListener(new l_2(14, activity))
                .addOnFailureListener(new ll0(18, activity));
    }

    public final void showHumanNotDetected() {
        Toast.makeText(this.getApplicationContext(), R.string.txt_not_detect_human, Toast.LENGTH_SHORT).show();
    }

    /**
     * Releases segmentation resources after the base teardown; a failed stop is only logged, and
     * the overlay reference is dropped after clearing.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        MLImageSegmentationAnalyzer analyzer = this.segmentationAnalyzer;
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException e) {
                Log.e("ContentValues", "Stop analyzer failed: " + e.getMessage());
            }
        }
        GraphicOverlay overlay = this.previewOverlay;
        if (overlay != null) {
            overlay.clear();
            this.previewOverlay = null;
        }
    }

    /**
     * Glide decodes the image as a Bitmap off the main thread and hands it to an
     * ActivityImageTarget built with this activity, so the result arrives later through that
     * target.
     */
    public final void loadRemoteImage(final String imageUrl) {
        final com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(imageUrl);
        request.into(new ActivityImageTarget(4, this));
    }

    /**
     * Maps selectedEffect to a filter, gives it pickedBitmap as the overlay input, renders over
     * baseBitmap and shows the result in imageMain. For example, selectedEffect 4 builds
     * FilterEffect(4), 1 builds FilterEffect(13), and 9 uses the dissolve blend. A new filter
     * object is made on every call, so earlier settings on the old one are not kept.
     */
    public final void applyFilter() {
        if (selectedEffect == 1) {
            filterStep1 = new FilterEffect(13);
            filterStep1.setBitmap(pickedBitmap);
            imageProcessor.setFilter(filterStep1);
        } else if (selectedEffect == 2) {
            filterStep2 = new FilterEffect(16);
            filterStep2.setBitmap(pickedBitmap);
            imageProcessor.setFilter(filterStep2);
        } else if (selectedEffect == 3) {
            filterStep3 = new FilterEffect(10);
            filterStep3.setBitmap(pickedBitmap);
            imageProcessor.setFilter(filterStep3);
        } else if (selectedEffect == 4) {
            filterStep4 = new FilterEffect(4);
            filterStep4.setBitmap(pickedBitmap);
            imageProcessor.setFilter(filterStep4);
        } else if (selectedEffect == 5) {
            filterStep5 = new FilterEffect(14);
            filterStep5.setBitmap(pickedBitmap);
            imageProcessor.setFilter(filterStep5);
        } else if (selectedEffect == 6) {
            filterStep6 = new FilterEffect(0);
            filterStep6.setBitmap(pickedBitmap);
            imageProcessor.setFilter(filterStep6);
        } else if (selectedEffect == 7) {
            filterStep7 = new FilterEffect(8);
            filterStep7.setBitmap(pickedBitmap);
            imageProcessor.setFilter(filterStep7);
        } else if (selectedEffect == 8) {
            filterStep8 = new FilterEffect(12);
            filterStep8.setBitmap(pickedBitmap);
            imageProcessor.setFilter(filterStep8);
        } else if (selectedEffect == 9) {
            curveFilter = new GPUImageDissolveBlendFilter();
            curveFilter.setBitmap(pickedBitmap);
            imageProcessor.setFilter(curveFilter);
        }

        // The image is set after the filter so the render below uses the newly chosen filter.
        imageProcessor.setImage(baseBitmap);
        imageProcessor.requestRender();

        // getBitmapWithFilterApplied renders off-screen and returns a new bitmap, so the preview
        // updates at once without a GL surface.
        imageMain.setImageBitmap(imageProcessor.getBitmapWithFilterApplied());
    }

    /**
     * Shows the rewarded ad with two ExposureAdListener instances that differ only in their code,
     * 2 or 3.
     */
    @Override
    public final void onWatchAd() {
        int ee = PhotoX.defaultFlag;
        AdManager.showRewardedAd(this, new ExposureAdListener(this, 2), new ExposureAdListener(this, 3));
    }

    /**
     * The checks run in order: pro, then ad, then free. An unsubscribed, unpurchased user tapping
     * an item marked both pro and ad goes to ProActivity, and the ad flag is never checked.
     * Subscribed or purchased users always reach the free branch, where position 0 opens the
     * gallery with request code 20 and any other position loads the item's image.
     */
    @Override
    public final void onPositionSelected(int position) {
        // position must be a valid index into the details of the first data entry; each of the
        // three lookups walks the same path.
        final String clickedStyleImage = ringConfig.getData().get(0).getDetails().get(position).getImage();
        final Boolean isProStyle = ringConfig.getData().get(0).getDetails().get(position).getPro();
        final Boolean isAdStyle = ringConfig.getData().get(0).getDetails().get(position).getAd();

        // Stored even when a gate below stops the load.
        selectedImageUrl = clickedStyleImage;

        if (!Constants.isSubactive && !isPurchased && isProStyle) {
            startActivity(new Intent(this, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - ExposureActivity308");

        } else if (!Constants.isSubactive && !isPurchased && isAdStyle) {
            if (!adUnlocked) {
                adDialog.show();
            } else {
                int ee = PhotoX.defaultFlag;
                // The item's image path is added to a fixed host prefix before loading.
                loadRemoteImage("https://i.postimg.cc/" + selectedImageUrl);
            }

        } else {
            if (position == 0) {

                Intent intent2 = new Intent(Intent.ACTION_PICK);
                intent2.setType("image/*");
                startActivityForResult(intent2, 20);
            } else {
                int ee = PhotoX.defaultFlag;
                loadRemoteImage("https://i.postimg.cc/" + selectedImageUrl);
            }
        }
    }

    /**
     * Uses the same pro, then ad, then free order as onPositionSelected. For a free item it swaps
     * the overlay for the settings panel only while showingOriginal is true, so later taps change
     * nothing.
     */
    @Override
    public final void onAdjustSelected(int index) {
        final  Boolean isProStyle = ringConfig.getData().get(0).getDetails().get(index).getPro();
        final Boolean isAdStyle = ringConfig.getData().get(0).getDetails().get(index).getAd();

        if (!Constants.isSubactive && !isPurchased && isProStyle) {
            startActivity(new Intent(this, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - ExposureActivity308");

        } else if (!Constants.isSubactive && !isPurchased && isAdStyle) {
            if (!adUnlocked) {
                adDialog.show();
            } else {
                showingOriginal = true;
                findViewById(R.id.iOverlay).setVisibility(View.GONE);
                findViewById(R.id.oSet).setVisibility(View.VISIBLE);
            }

        } else {
            if (showingOriginal) {
                showingOriginal = false;
                findViewById(R.id.iOverlay).setVisibility(View.GONE);
                findViewById(R.id.oSet).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Any RESULT_OK result is handled. The chosen URI is decoded into pickedBitmap, the filter is
     * applied again and the settings panel replaces the overlay. A missing file shows a toast.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            try {
                Uri selectedImage = data.getData();
                @SuppressLint("Recycle") InputStream imageStream = ExposureActivity.this.getContentResolver()
                        .openInputStream(selectedImage);

                // decodeStream returns null when the data cannot be decoded as an image.
                pickedBitmap = BitmapFactory.decodeStream(imageStream);
                if (imageStream != null) {
                    try {
                        imageStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                imageProcessor.setImage(sourceBitmap);
                applyFilter();
                showingOriginal = false;
                findViewById(R.id.iOverlay).setVisibility(View.GONE);
                findViewById(R.id.oSet).setVisibility(View.VISIBLE);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, getResources().getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();

            }

        }
    }

    /**
     * Finishes without setting a result, so unless a save has already set one the caller gets
     * RESULT_CANCELED.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Runs prepareActivity before super.onCreate, then sets up views, the source bitmap,
     * purchase-based ads, the dialog, delayed setup tasks, the tabs, the filter and the style
     * list, in that order.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        prepareActivity();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exposure);
        initViews();
        Intent intent = getIntent();
        String flag = intent.getStringExtra(Constants.OPEN);
        // The launching intent must carry extras, or getExtras returns null; getBoolean gives
        // false when "iFrom" is absent.
        fromHome = getIntent().getExtras().getBoolean("iFrom");
        // When the static field is null, sourceBitmap keeps its current value, which is null on a
        // fresh instance.
        if (m0_2.o != null) {
            sourceBitmap = m0_2.o;
        }
        scaledBitmap = sourceBitmap;

        SharedPreferences iPref = getSharedPreferences("iap_pref", Context.MODE_PRIVATE);
        isPurchased = iPref.getBoolean("product", false);

        FrameLayout mAdView =  findViewById(R.id.iBanner);
        // Ads load only when there is no subscription, no stored purchase and no premiumPurchase
        // flag; in every other case the banner is hidden.
        if (!Constants.isSubactive && !isPurchased) {
            if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
                int ee = PhotoX.defaultFlag;
                AdManager.initAds(this);
                AdManager.loadBanner(mAdView, this);
                AdManager.loadRewardedAd(this);
            } else {
                Log.e("ContentValues", "onCreate: PremiumPurchaseDOneCloseAds - banner");
                mAdView.setVisibility(View.GONE);
            }

        } else {
            mAdView.setVisibility(View.GONE);
        }

        adDialog = new AdDialog(this, this);
        styleRecycler = findViewById(R.id.rvStyle);
        imageMain = findViewById(R.id.imgMain);
        filterPreview = findViewById(R.id.ivFilter);
        imageMain2 = findViewById(R.id.imgMain2);
        saveLayout = findViewById(R.id.rlSave);

        previewOverlay = (GraphicOverlay) findViewById(R.id.previewOverlay);
        previewOverlay.clear();

        // One task runs after a 10 ms delay. The other is queued on filterPreview, so it runs once
        // the view is attached and can report its size.
        new Handler().postDelayed(new ExposureRunnable(this, 0), 10);
        filterPreview.post(new ExposureRunnable(this, 1));

//        ---------------------------------------------- TAB CHANGE --------------------

        sceneTabs = findViewById(R.id.tabTitle);
        TabLayout.Tab tab = sceneTabs.newTab();
        tab.setText(getResources().getString(R.string.forest));
        sceneTabs.addTab(tab);

        tab = sceneTabs.newTab();
        tab.setText(getResources().getString(R.string.mountain));
        sceneTabs.addTab(tab);

        tab = sceneTabs.newTab();
        tab.setText(getResources().getString(R.string.sense));
        sceneTabs.addTab(tab);

        tab = sceneTabs.newTab();
        tab.setText(getResources().getString(R.string.sunset));
        sceneTabs.addTab(tab);

        tab = sceneTabs.newTab();
        tab.setText(getResources().getString(R.string.sky));
        sceneTabs.addTab(tab);

        // Connects sceneTabs and styleRecycler using scrollOffsets.
        Config.iScrolling(this, sceneTabs, styleRecycler, scrollOffsets);

        //        ---------------------------------------------- FILTER --------------------

        filterStep1 = new FilterEffect(13);
        // filterStep1 is made here, but applyFilter replaces it on every call.
        imageProcessor = new GPUImage(this);

        // Nine tabs are added, the same number as the effect branches in applyFilter.
        effectTabs = findViewById(R.id.tabEffect);
        tab = effectTabs.newTab();
        tab.setText(getResources().getString(R.string.normal));
        effectTabs.addTab(tab);
        tab = effectTabs.newTab();
        tab.setText(getResources().getString(R.string.blend_screen));
        effectTabs.addTab(tab);

        tab = effectTabs.newTab();
        tab.setText(getResources().getString(R.string.blend_multiply));
        effectTabs.addTab(tab);

        tab = effectTabs.newTab();
        tab.setText(getResources().getString(R.string.blend_Add));
        effectTabs.addTab(tab);

        tab = effectTabs.newTab();
        tab.setText(getResources().getString(R.string.overlay));
        effectTabs.addTab(tab);

        tab = effectTabs.newTab();
        tab.setText(getResources().getString(R.string.blend_soft_light));
        effectTabs.addTab(tab);

        tab = effectTabs.newTab();
        tab.setText(getResources().getString(R.string.blend_hard_light));
        effectTabs.addTab(tab);

        tab = effectTabs.newTab();
        tab.setText(getResources().getString(R.string.blend_Lighten));
        effectTabs.addTab(tab);

        tab = effectTabs.newTab();
        tab.setText(getResources().getString(R.string.blend_darken));
        effectTabs.addTab(tab);

        // Tab selection goes to ToolSelectListener with code 0.
        effectTabs.setOnTabSelectedListener(new ToolSelectListener(this, 0));

        filterSeekBar = findViewById(R.id.sbFilter);
        // The close button gets an ExposureOverlayClickListener and the seek bar an
        // OverlaySeekBarListener, both built with this activity.
        findViewById(R.id.ivClose).setOnClickListener(new ExposureOverlayClickListener(this));
        filterSeekBar.setOnSeekBarChangeListener(new OverlaySeekBarListener(this, 0));

        // A parse failure is only printed, which leaves ringConfig null for the lines that follow.
        try {
            final com.google.gson.Gson efectJson = new com.google.gson.Gson();
            ringConfig = efectJson.fromJson(Config.iResource(ExposureActivity.this, "exposure.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("ContentValues", "onCreate: iClicked " + ringConfig.getData());
        // The adapter gets the first data entry, the picker drawable and this activity as both the
        // position and the index listener.
        final ItemAdapter filterToolAdapter = new ItemAdapter(this, ringConfig.getData().get(0), R.drawable.iv_picker, true, this, this, 0);
        styleRecycler.setAdapter(filterToolAdapter);
        filterToolAdapter.notifyDataSetChanged();
        // The compare button gets a touch listener rather than a click listener.
        findViewById(R.id.ivCompare).setOnTouchListener(new l2_2(10, this));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    /**
     * Home acts like back; save renders saveLayout and returns to the caller.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.mSave:
//        ---------------------------------------------- SAVE & SEND -------------------
                Bitmap bmp1 = Bitmap.createBitmap(saveLayout.getWidth(), saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
                saveLayout.draw(new Canvas(bmp1));

                if (bmp1 != null) {
                    // A second render of saveLayout is stored in m0_2.o, where the next screen can
                    // read it.
                    Bitmap saveBitMap = Bitmap.createBitmap(saveLayout.getWidth(), saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas bMapScaled3 = new Canvas(saveBitMap);
                    saveLayout.draw(bMapScaled3);
                    m0_2.o = saveBitMap;
                }
                Intent intent2 = new Intent(ExposureActivity.this, EditorActivity.class);
                intent2.putExtra("done", "done");
                // The caller gets RESULT_OK with "done". When opened from Home,
                // EditorActivity is also started before finishing.
                setResult(RESULT_OK, intent2);
                // Finishing in both branches closes this screen; only a launch from home also
                // starts EditorActivity.
                if (fromHome) {
                    startActivity(intent2);
                    finish();
                } else {
                    finish();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Only calls the base class.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
