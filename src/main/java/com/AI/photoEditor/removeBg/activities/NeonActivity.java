/*
 * Builds a neon-style composite over a photo. The source bitmap comes from m0_2.o and is shown in
 * backgroundView. runSegmentation, which needs that view to be measured, runs an image
 * segmentation analyzer on it. Styles come from the neon.json resource and fill styleList. Picking
 * one opens ProActivity, shows a reward dialog, opens EraseActivity, clears the decoration views,
 * or passes the style's image and thumb URLs to loadImagePair. Seek bars and the option list hand
 * their events to tagged helper objects. Saving captures saveLayout into m0_2.o and returns to
 * EditorActivity.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AdDialog;
import app.dialogs.AdDialogListener;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.AI.photoEditor.removeBg.views.GraphicOverlay;
import com.bumptech.glide.b_2;
import com.bumptech.glide.n_2;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.gms.internal.consent_sdk.b0_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.assetpacks.m0_2;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.listener.OnPositionSelectedListener;
import app.listener.DragTouchListener;

import app.ui.Dispatcher;

import java.io.IOException;

import ui.backdrop.AdManager;

import app.listeners2.AppUtils;
import app.ui.BaseActivity;
import app.listeners2.NeonAdListener;
import app.listeners2.NeonDelayedTask;
import app.listeners2.NeonImageTarget;
import app.listeners2.NeonSeekBarListener;

import app.listeners.TaggedCallback;

import app.adapter.MultiItemAdapter;
import app.adapter.ItemAdapter;

public class NeonActivity extends BaseActivity implements OnPositionSelectedListener, AdDialogListener {

    public GraphicOverlay overlay;
    public MLImageSegmentationAnalyzer analyzer;
    public ImageView backgroundView, coverView, backView;
    /**
     * Static, so it is shared by every instance.
     */
    public static ImageView fontView;
    public TabLayout tabLayout;
    public RecyclerView styleList, optionList;
    public SeekBar colorSeekBar, fadeSeekBar, opacitySeekBar, blurSeekBar;
    public RelativeLayout saveLayout;
    public Bitmap baseBitmap;
    public RingModel ringModel = null;
    /**
     * eraseBitmap is handed to EraseActivity and read again after a 1024 result, so whatever it
     * holds then is shown in coverView.
     */
    public static Bitmap segmentedBitmap, sourceBitmap, eraseBitmap;
    public AdDialog rewardDialog;
    /**
     * While adShown is true, ad-gated styles load straight away instead of opening rewardDialog.
     */
    public boolean fromHome, isPurchased, adShown = false;
    public String imageUrl, thumbUrl;
    /**
     * A second request code; a RESULT_OK under it only clears the overlay.
     */
    public final int requestCode = 2001;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        applyWindowStyle();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neon);
        setupToolbar();


        getIntent().getStringExtra(Constants.OPEN);

        fromHome = getIntent().getExtras().getBoolean("iFrom");
        if (m0_2.o != null) {
            sourceBitmap = m0_2.o;
        }

        // Read from the private "iap_pref" store; it defaults to false when the key is absent.
        isPurchased = getSharedPreferences("iap_pref", MODE_PRIVATE).getBoolean("product", false);
        rewardDialog = new AdDialog(this, this);

        // Ads load only with no active subscription, no "product" purchase and no premium flag in
        // Constants.shaPrefrence.
        if (!Constants.isSubactive && !isPurchased) {
            if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
                AdManager.loadAds(this);
                AdManager.loadRewardedAd(this);
            }
        }

        // Both start as the unfitted source; runSegmentation later replaces segmentedBitmap with
        // the fitted copy.
        baseBitmap = sourceBitmap;
        segmentedBitmap = baseBitmap;

        b_2.b(this).c(this)
                .l(R.drawable.iv_loading)
                .H(findViewById(R.id.ivGone));

        saveLayout = (RelativeLayout) findViewById(R.id.iSave);

        fontView = (ImageView) findViewById(R.id.ivFont);

        backView = (ImageView) findViewById(R.id.ivBack);
        backgroundView = (ImageView) findViewById(R.id.ivBg);

        backgroundView.setImageBitmap(sourceBitmap);

        coverView = (ImageView) findViewById(R.id.ivCover);

        blurSeekBar = findViewById(R.id.sbBlur);
        fadeSeekBar = findViewById(R.id.sbFade);
        styleList = (RecyclerView) findViewById(R.id.rvStyle);
        opacitySeekBar = findViewById(R.id.sbOpacity);

        overlay = findViewById(R.id.previewOverlay);
        overlay.clear();

        // If reading or parsing fails, the exception is printed and ringModel stays null, and the
        // lines below dereference it.
        try {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            ringModel = gson.fromJson(Config.iResource(NeonActivity.this, "neon.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("ContentValues", "onCreate: iClicked " + ringModel.getData());
        // Only the first data group feeds the style list. onPositionSelected indexes the same
        // group, so list positions and detail positions must line up.
        ItemAdapter adapter = new ItemAdapter(NeonActivity.this, ringModel.getData().get(0), R.drawable.iv_eraser, true, this, null, 1);
        styleList.setAdapter(adapter);

        backView.setOnTouchListener(new DragTouchListener(NeonActivity.this, true));
        final Handler handler = new Handler();
        // Two tasks of the same class told apart by index: 0 runs after 10 ms and 1 after
        // backgroundView is laid out.
        handler.postDelayed(new NeonDelayedTask(this, 0), 10);

        backgroundView.post(new NeonDelayedTask(this, 1));

        optionList = (RecyclerView) findViewById(R.id.rvOptions);
        colorSeekBar = findViewById(R.id.sbColor);

        AppUtils.setLinearLayoutManager(0, optionList);
        optionList.setHasFixedSize(true);

        // Items come from two parallel resource arrays, icons and titles. Selections go to a
        // Dispatcher tagged 22.
        MultiItemAdapter optionsAdapter = new MultiItemAdapter(NeonActivity.this,
                Config.eTool(NeonActivity.this, R.array.neonIcon, R.array.neonTitle), new Dispatcher(22, NeonActivity.this));
        optionList.setAdapter(optionsAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tabBg);
        // Ten tabs are added in this fixed order, and the int array passed to Config.iScrolling
        // below has eleven ascending entries.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.spiral)));

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.words)));

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.celebration)));

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.funny)));

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.line)));

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.emoji)));

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.frame)));

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.love)));

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.geometry)));

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.wing)));

        Config.iScrolling(NeonActivity.this, tabLayout, styleList, new int[]{0, 33, 51, 58, 89, 109, 125, 147, 173, 186, 228});

        // One listener class, told apart by index: 0 opacity, 1 color, 2 fade, 3 blur.
        opacitySeekBar.setOnSeekBarChangeListener(new NeonSeekBarListener(this, 0));
        colorSeekBar.setOnSeekBarChangeListener(new NeonSeekBarListener(this, 1));
        fadeSeekBar.setOnSeekBarChangeListener(new NeonSeekBarListener(this, 2));
        blurSeekBar.setOnSeekBarChangeListener(new NeonSeekBarListener(this, 3));

    }

    /**
     * Needs backgroundView to be measured, because its size goes to b0_2.g. The result becomes
     * segmentedBitmap and fixes saveLayout's size. Does nothing when sourceBitmap is null.
     */
    public static void runSegmentation(NeonActivity myActivity) {

        if (sourceBitmap != null) {
            segmentedBitmap = b0_2.g(sourceBitmap
                    , myActivity.backgroundView.getWidth(), myActivity.backgroundView.getHeight());
            myActivity.saveLayout.setLayoutParams(new LinearLayout.LayoutParams(segmentedBitmap.getWidth(), segmentedBitmap.getHeight()));
            Bitmap bitmap = sourceBitmap;


            // Analyzer type 0 is set through the segmentation settings factory.
            MLImageSegmentationSetting setting =
                    new MLImageSegmentationSetting.Factory()
                            .setAnalyzerType(0)
                            .create();

            // Kept in the field so onDestroy can stop it.
            myActivity.analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
            boolean isForeground = bitmap != null;
            if (isForeground) {
                // Segments the full-size source, not the fitted segmentedBitmap.
                MLFrame mlFrame = new MLFrame.Creator()
                        .setBitmap(bitmap)
                        .create();
                // The call is asynchronous. Success goes to ll0 tagged 22 and failure to
                // TaggedCallback tagged 23, both given this activity.
                myActivity.analyzer.asyncAnalyseFrame(mlFrame)
                        .addOnSuccessListener(new ll0(22, myActivity))
                        .addOnFailureListener(new TaggedCallback(23, myActivity));
            } else {
                myActivity.showNoHumanDetected();
            }
        }
    }

    public final void showNoHumanDetected() {
        Toast.makeText(getApplicationContext(), R.string.txt_not_detect_human, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs the same builder chain twice, once for imgUrl and once for msg. Each result is handed
     * to a NeonImageTarget tagged 0 or 1 together with its own request object.
     */
    public final void loadImagePair(String imgUrl, String msg) {
        n_2 high = b_2.b(this)
                .c(this)
                .i()
                .J(imgUrl);

        high.I(new NeonImageTarget(this, 0), high);
        n_2 low = b_2.b(this)
                .c(this)
                .i()
                .J(msg);

        low.I(new NeonImageTarget(this, 1), low);
    }

    @Override
    public final void onWatchAd() {
        // Part of AdDialogListener; rewardDialog was built with this activity as its listener. The
        // two NeonAdListener instances are tagged 2 and 3.
        AdManager.showRewardedAd(this, new NeonAdListener(this, 2), new NeonAdListener(this, 3));
    }

    @Override
    public final void onPositionSelected(int position) {
        // position indexes the details of the first data group, the same list the style adapter
        // shows; a position out of range throws here.
        String imageUrl = ringModel.getData().get(0).getDetails().get(position).getImage();
        String thumbUrl = ringModel.getData().get(0).getDetails().get(position).getThumb();
        // getPro and getAd give Boolean objects. They are unboxed in the tests below only once the
        // earlier terms are true, and a null value throws there.
        Boolean pro = ringModel.getData().get(0).getDetails().get(position).getPro();
        Boolean ad = ringModel.getData().get(0).getDetails().get(position).getAd();

        // Stored so later steps can reuse the last picked style's URLs.
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;

        // Order matters: the pro lock, then the ad lock, then positions 0 and 1, then a normal
        // load. A locked style at position 0 or 1 therefore never reaches its own action while
        // unsubscribed.
        if (!Constants.isSubactive && !isPurchased && pro) {
            startActivity(new Intent(this, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - NeonActivity308");
        } else if (!Constants.isSubactive && !isPurchased && ad) {
            if (!adShown) {
                rewardDialog.show();
            } else {
                loadImagePair("https://i.postimg.cc" + imageUrl, "https://i.postimg.cc" + thumbUrl);
            }
        } else if (position == 0) {
            // The cut-out on screen goes through a static field. Request code 1024 must match
            // onActivityResult.
            EraseActivity.originalBitmap = eraseBitmap;
            Intent intent = new Intent(NeonActivity.this, EraseActivity.class);
            intent.putExtra(Constants.OPEN, Constants.OPEN_NEON);
            startActivityForResult(intent, 1024);

        } else if (position == 1) {
            // Resource 0 clears both decoration views.
            backView.setImageResource(0);
            fontView.setImageResource(0);
        } else {
            loadImagePair("https://i.postimg.cc" + imageUrl, "https://i.postimg.cc" + thumbUrl);

        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 matches the request code used for EraseActivity above.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            if (eraseBitmap != null) {
                coverView.setImageBitmap(eraseBitmap);
            }

        } else if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            overlay.clear();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem args) {

        int id = args.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.mSave) {
            // The stored bitmap comes from a second capture; the first call only serves as the
            // null test.
            if (captureLayout(saveLayout) != null) {
                m0_2.o = captureLayout(saveLayout);
            }

            Intent intent = new Intent(this, EditorActivity.class);
            intent.putExtra("done", "done");
            setResult(RESULT_OK, intent);
            // The result is set in both cases; EditorActivity is started only when the screen was
            // opened from Home.
            if (fromHome) {
                startActivity(intent);
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(args);
    }

    /**
     * The drawing cache must be built before getDrawingCache reads it. It is turned off and
     * destroyed only after the bitmap at the layout's own width and height has been made.
     */
    public static Bitmap captureLayout(RelativeLayout layout) {
        layout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createScaledBitmap(
                layout.getDrawingCache(), layout.getWidth(), layout.getHeight(),
                true);
        layout.setDrawingCacheEnabled(false);
        layout.destroyDrawingCache();
        return bitmap;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (analyzer != null) {
            try {
                // stop() can throw IOException; the failure is only logged, so the overlay below
                // is still cleared.
                analyzer.stop();
            } catch (IOException e) {
                Log.e("ContentValues", "Stop analyzer failed: " + e.getMessage());
            }
        }
        if (overlay != null) {
            overlay.clear();
            overlay = null;
        }
    }
}
