/*
 * Runs the screen that places a person cutout over a chosen background. The cutout comes from the
 * static m0_2.o, and the background comes from one of two JSON-backed lists, the system gallery or
 * a color tint. onCreate loads both lists, shows a banner unless a subscription or purchase is
 * active, starts an asynchronous HMS image segmentation of the cutout, and wires up the lists,
 * seek bars and drag handling. Selections go through one gate: pro items open ProActivity, and ad
 * items show the ad dialog while adWatched is false. Save stores a snapshot of the canvas back
 * into m0_2.o. Erase goes to EraseActivity and back under request 1024.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AdDialog;
import app.dialogs.AdDialogListener;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.AI.photoEditor.removeBg.views.GraphicOverlay;
import com.AI.photoEditor.removeBg.views.SquareLayout;
import com.bumptech.glide.b_2;
import com.bumptech.glide.n_2;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.play.core.assetpacks.m0_2;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.listener.DragTouchListener;
import app.listener.OnIndexChangedListener;
import app.listener.OnPositionSelectedListener;

import java.io.IOException;
import java.io.InputStream;

import ui.backdrop.AdManager;

import app.listeners2.ActivityImageTarget;
import app.listeners2.AppUtils;
import app.listeners2.AvatarOpenListener;
import app.ui.BaseActivity;
import app.listeners2.PatternAdCallback;
import app.listeners2.PatternHideClickListener;
import app.listeners2.PatternSeekListener;

import app.listeners.TaggedCallback;

import app.adapter.ColorAdapter;
import app.adapter.ColorItem;
import app.adapter.ItemAdapter;
import app.adapter.MultiItemAdapter;
import app.adapter.OnColorSelectedListener;

/**
 * Receives list positions, adjust indexes, color picks and the ad dialog's watch request, all as
 * callbacks passed `this` during onCreate.
 */
public class PatternActivity extends BaseActivity implements
        OnPositionSelectedListener, OnIndexChangedListener, OnColorSelectedListener, AdDialogListener {

    /**
     * Created in onCreate and stopped in onDestroy.
     */
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public RecyclerView optionsList, colorPalette, bgList, colorList;
    public ImageView bgPreviewImage;
    public ImageView cutoutImage, bgImage;
    public SeekBar rotateSeekBar, zoomSeekBar;
    public GraphicOverlay previewOverlay;
    /**
     * Both lists stay null if reading or parsing the bundled JSON throws.
     */
    public RingModel proBackgrounds = null;
    public RingModel degradeBackgrounds = null;
    /**
     * Chooses which list onPositionSelected reads: 3 reads the first (pro) list with gating, and 2
     * reads the second list with no gating.
     */
    public int mode = 1;
    /**
     * Static, so it outlives this activity. onCreate replaces it only when m0_2.o is non-null, and
     * it is handed to EraseActivity by the same static route.
     */
    public static Bitmap cutoutBitmap;
    public SquareLayout canvasLayout;
    public String selectedImage;
    public boolean fromHome;
    /**
     * Read when EraseActivity returns OK under request 1024; when null, the cutout view is left as
     * it was.
     */
    public static Bitmap eraseResultBitmap;
    public AdDialog adDialog;
    /**
     * adWatched unlocks ad-gated items. isProductPurchased is loaded from preferences in onCreate,
     * and together with Constants.isSubactive it skips all gating and ads.
     */
    public boolean adWatched = false, isProductPurchased = false;

    /**
     * Used when there is no cutout bitmap to segment.
     */
    public final void showNoHumanToast() {
        Toast.makeText(getApplicationContext(), R.string.txt_not_detect_human,
                Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Renders the view at its current laid-out size into a new ARGB_8888 bitmap. The view must
     * already be measured, because Bitmap.createBitmap throws for a zero width or height.
     */
    public final Bitmap captureView(View view) {

        Bitmap scaledBitmap =
                Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(scaledBitmap);

        view.draw(canvas);
        return scaledBitmap;
    }


    /**
     * Hands the URL to the Glide request chain and delivers the bitmap to an ActivityImageTarget
     * built with tag 10 and this activity.
     */
    public final void loadImageUrl(String url) {

        n_2<Bitmap> nt = b_2
                .b(PatternActivity.this).c(PatternActivity.this)
                .i().J(url);
        nt.I(new ActivityImageTarget(10, PatternActivity.this), nt);
    }

    @Override
    public final void onBackPressed() {
        // Finishes without calling setResult, so the caller gets the default RESULT_CANCELED.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onActivityCreateSetTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern);
        setStatusBar();
        getIntent().getStringExtra(Constants.OPEN);
        // Decides in onOptionsItemSelected whether saving starts EditorActivity or just returns a
        // result.
        fromHome = getIntent().getExtras().getBoolean("iFrom");
        // When m0_2.o is null, the static cutout from an earlier launch is kept.
        if (m0_2.o != null) {
            cutoutBitmap = m0_2.o;
        }
        // The purchase flag lives in private preferences "iap_pref" under key "product" and
        // defaults to false.
        SharedPreferences iapPreferences = getSharedPreferences("iap_pref", Context.MODE_PRIVATE);
        isProductPurchased = iapPreferences.getBoolean("product", false);
        adDialog = new AdDialog(this, PatternActivity.this);


        FrameLayout adContainer = findViewById(R.id.iBanner);
        // A banner loads only when there is no subscription, no product purchase and no premium
        // flag in Constants.shaPrefrence; in every other case the container is hidden.
        if (!Constants.isSubactive && !isProductPurchased ){

            if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
                int defaultFlag = PhotoX.defaultFlag;
                AdManager.initialize(this);
                AdManager.loadBanner(adContainer, PatternActivity.this);
                AdManager.preload(this);

            } else {
                Log.e("ContentValues", "onCreate: PremiumPurchaseDOneCloseAds - banner");
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }


        // Both lists are parsed from bundled JSON files with Gson. An exception is printed and the
        // failing field stays null.
        try {
            proBackgrounds = new com.google.gson.Gson().fromJson(Config.iResource(this, "proBg.json"), RingModel.class);
            degradeBackgrounds = new com.google.gson.Gson().fromJson(Config.iResource(this, "degrade.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("ContentValues", "onCreate: setFrame " + proBackgrounds.getData());
        Log.e("ContentValues", "onCreate: setFrame " + degradeBackgrounds.getData());

        canvasLayout = findViewById(R.id.iSquare);
        optionsList = findViewById(R.id.rvOptions);
        colorPalette = findViewById(R.id.rvColor);
        bgList = findViewById(R.id.rvBg);
        bgPreviewImage = findViewById(R.id.ivBg);
        rotateSeekBar = findViewById(R.id.sbRotate);
        zoomSeekBar = findViewById(R.id.sbZoom);

        bgImage = findViewById(R.id.iBg);
        cutoutImage = findViewById(R.id.ivImage);
        colorList = findViewById(R.id.iColor);
        previewOverlay = findViewById(R.id.previewOverlay);

        previewOverlay.clear();
        // Local copy of the static cutout; segmentation runs only when it is non-null.
        Bitmap cutoutBitmap = PatternActivity.cutoutBitmap;

        // The setting is built with analyzer type 0 and used for the single analyzer this screen
        // holds.
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory().setAnalyzerType(0)
                .create();
        segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        if (cutoutBitmap != null) {
            MLFrame frame = new MLFrame.Creator().setBitmap(cutoutBitmap).create();
            // Analysis runs asynchronously. Success goes to an ll0 built with 24 and this
            // activity, and failure goes to a TaggedCallback built with 25.
            segmentationAnalyzer.asyncAnalyseFrame(frame)
                    .addOnSuccessListener(new ll0(24, this))
                    .addOnFailureListener(new TaggedCallback(25, this));
        } else {
            showNoHumanToast();
        }

        ImageView iv = findViewById(R.id.ivGone);
        // Loads the iv_loading drawable into the ivGone view.
        b_2.b(PatternActivity.this).c(PatternActivity.this).l(R.drawable.iv_loading).H(iv);

        // Lets the user drag the cutout around inside the canvas.
        cutoutImage.setOnTouchListener(new DragTouchListener(this, true));

        AppUtils.setLinearLayoutManager(LinearLayoutManager.HORIZONTAL, colorPalette);
        AppUtils.setLinearLayoutManager(LinearLayoutManager.HORIZONTAL, bgList);
        AppUtils.setLinearLayoutManager(LinearLayoutManager.HORIZONTAL, colorList);

        // Rotation and zoom share one listener class, told apart by the second argument, 0 or 1.
        rotateSeekBar.setOnSeekBarChangeListener(new PatternSeekListener(this, 0));
        zoomSeekBar.setOnSeekBarChangeListener(new PatternSeekListener(this, 1));



        // Makes position selections read the first list with pro and ad gating.
        mode = 3;

        AppUtils.setLinearLayoutManager(LinearLayoutManager.HORIZONTAL, optionsList);
        optionsList.setHasFixedSize(true);


        ImageView ivPreview = findViewById(R.id.ivPreview);

        ivPreview.setOnClickListener(new AvatarOpenListener(this));



        // The option row is built from the patIcon and patTitle arrays; its clicks go to an l_2
        // built with 19 and this activity.
        MultiItemAdapter optionsAdapter = new MultiItemAdapter(this, Config.eTool(this, R.array.patIcon, R.array.patTitle), new androidx.fragment.app.l_2(19, this));
        optionsList.setAdapter(optionsAdapter);

        // Shows the first data entry of the first list with the picker icon in front.
        // clearSelection leaves no item highlighted at start.
        ItemAdapter bgAdapter = new ItemAdapter(this, proBackgrounds.getData().get(0), R.drawable.iv_picker, false, this, this, 0);
        bgList.setAdapter(bgAdapter);
        bgAdapter.clearSelection();

        ColorAdapter colorAdapter = new ColorAdapter(this, true, this);
        colorList.setAdapter(colorAdapter);
        // ivClose gets a PatternHideClickListener bound to this activity.
        findViewById(R.id.ivClose).setOnClickListener(new PatternHideClickListener(this));
    }


    @Override
    public final void onWatchAd() {
        int defaultFlag = PhotoX.defaultFlag;
        AdManager.showRewarded(this, new PatternAdCallback(this, 2), new PatternAdCallback(this, 3));
    }


    @Override
    public final void onAdjustSelected(int index) {
        Boolean _isPro = proBackgrounds.getData().get(0).getDetails().get(index).getPro();
        Boolean _isAdd = proBackgrounds.getData().get(0).getDetails().get(index).getAd();

        if (!Constants.isSubactive && !isProductPurchased && _isPro) {
            startActivity(new Intent(this, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - PatternActivity308");
        } else if (!Constants.isSubactive && !isProductPurchased && _isAdd) {
            if (!adWatched) {
                adDialog.show();
            } else {
                Config.iVisible(findViewById(R.id.iSet));
            }
        } else {
            Config.iVisible(findViewById(R.id.iSet));
        }
    }

    /**
     * Mode 3 applies the same gating as onAdjustSelected. Position 0 opens the system picker with
     * request 20, but only when that item is not gated.
     */
    @Override
    public final void onPositionSelected(int i) {
        if (mode == 3) {

            mode = 3;
            // Stored before gating, so the field changes even when the item ends up blocked.
            selectedImage = proBackgrounds.getData().get(0).getDetails().get(i).getImage();
            Boolean _isPro = proBackgrounds.getData().get(0).getDetails().get(i).getPro();
            Boolean _isAdd = proBackgrounds.getData().get(0).getDetails().get(i).getAd();

            if (!Constants.isSubactive && !isProductPurchased && _isPro) {
                startActivity(new Intent(this, ProActivity.class));
                Log.e("ContentValues", "iClicked: Subscription Scren //// - PatternActivity308");
            } else if (!Constants.isSubactive && !isProductPurchased && _isAdd) {
                if (!adWatched) {
                    adDialog.show();
                } else {
                    int defaultFlag = PhotoX.defaultFlag;
                    // Once adWatched is true, an ad-gated item loads its remote PNG, even at
                    // position 0, which would otherwise open the gallery.
                    loadImageUrl("https://i.postimg.cc/" + selectedImage + ".png");
                }
            } else {
                if (i == 0) {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(photoPickerIntent, 20);
                } else {
                    int defaultFlag = PhotoX.defaultFlag;
                    loadImageUrl("https://i.postimg.cc/" + selectedImage + ".png");
                }
            }


        } else if (mode == 2) {
            // The second list has no pro or ad check; each position loads its remote PNG directly.
            mode = 2;
            String image = degradeBackgrounds.getData().get(0).getDetails().get(i).getImage();
            int defaultFlag = PhotoX.defaultFlag;
            loadImageUrl("https://i.postimg.cc/" + image + ".png");
        }
    }

    @Override
    public final void onColorSelected(ColorItem iColor) {
        bgImage.setColorFilter(iColor.color);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Request 1024 is the EraseActivity launch in onOptionsItemSelected.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            if (eraseResultBitmap != null) {
                cutoutImage.setImageBitmap(eraseResultBitmap);
            }
        }
        // For an OK gallery pick (request 20), the intent's data URI is decoded into the
        // background, and the settings panel is shown.
        if (resultCode == RESULT_OK && requestCode == 20) {
            Uri selectedImage = imageReturnedIntent.getData();
            // try-with-resources closes the stream. BitmapFactory returns null for undecodable
            // data, which clears the background; an IOException shows a long error toast instead.
            try (InputStream imageStream = getContentResolver().openInputStream(selectedImage)) {
                Bitmap selectedImag = BitmapFactory.decodeStream(imageStream);
                bgImage.setImageBitmap(selectedImag);
                Config.iVisible(findViewById(R.id.iSet));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(PatternActivity.this, getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // stop can throw IOException, which is only logged so the rest of teardown still runs.
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (IOException e) {
                Log.e("ContentValues", "Stop analyzer failed: " + e.getMessage());
            }
        }

        // Nulling the overlay after clearing it keeps later code from drawing into a destroyed
        // view.
        if (previewOverlay != null) {
            previewOverlay.clear();
            previewOverlay = null;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the save and erase menu items appear.
        getMenuInflater().inflate(R.menu.menu_eraser, menu);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.mSave) {

            // The snapshot covers the whole square canvas, background plus cutout, and replaces
            // m0_2.o, which onCreate reads its cutout from.
            if (captureView(canvasLayout) != null) {
                m0_2.o = captureView(canvasLayout);
            }
            Intent resultIntent = new Intent(PatternActivity.this, EditorActivity.class);
            // The result intent carries "done" for a caller waiting on this screen.
            resultIntent.putExtra("done", "done");
            setResult(RESULT_OK, resultIntent);

            // When opened from Home, a new EditorActivity is started. Otherwise the caller
            // receives RESULT_OK with "done".
            if (fromHome) {
                startActivity(resultIntent);
                finish();
            } else {
                finish();
            }
            return true;
        } else if (item.getItemId() == R.id.mErase) {
            // The cutout reaches EraseActivity through its static originalBitmap rather than the
            // intent, and OPEN_PATTERN identifies this screen as the opener.
            EraseActivity.originalBitmap = cutoutBitmap;
            Intent i = new Intent(PatternActivity.this, EraseActivity.class);
            i.putExtra(Constants.OPEN, Constants.OPEN_PATTERN);
            startActivityForResult(i, 1024);
            return true;
        }
        // Items other than home, save and erase fall back to the default handling.
        return super.onOptionsItemSelected(item);
    }


}
