/*
 * Places the image read from the static field m0_2.o inside a resizable frame (saveLayout), with a
 * blurred copy in blurImage and option lists that change what surrounds it, then captures that
 * frame as a bitmap. onCreate must run first: it parses three RingModel lists with Gson from the
 * text Config.iResource returns for "mosaic.json", "degrade.json" and "imosaic.json", builds the
 * adapters and sets the initial square frame. After that, taps come back through
 * onPositionSelected, frame shapes through applyRatio, and gallery picks through onActivityResult.
 * Saving draws saveLayout into a new bitmap, stores it back in m0_2.o and finishes with a result
 * for the caller.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.google.android.gms.internal.ads.hp0;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.play.core.assetpacks.m0_2;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

import adapter.ClickListener;
import app.adapter.ColorAdapter;
import adapter.CropAdapter;
import app.adapter.DetailsAdapter;
import app.adapter.ItemAdapter;
import app.adapter.MultiItemAdapter;
import app.listeners2.AppUtils;
import app.ui.BaseActivity;
import app.listeners2.RatioAdListener;
import app.listeners2.RatioListener;
import app.listeners2.RatioSeekListener;
import app.listeners2.RatioShowClickListener;
import app.dialogs.AdDialog;
import app.dialogs.AdDialogListener;
import imaging.AssetUtils;
import layout.ConstraintEditor;
import layout.SizeParams;
import app.listener.OnPositionSelectedListener;
import ui.backdrop.AdManager;
import util.AspectRatio;

public class RatioActivity extends BaseActivity implements OnPositionSelectedListener, ClickListener, AdDialogListener {
    /**
     * Mode passed to the border seek bar's RatioSeekListener; the zoom seek bar gets mode 1 so the
     * shared listener class can tell the two apart.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Holds the "iap_pref" file; its "product" flag, default false, is read once in onCreate into
     * isPurchased.
     */
    public SharedPreferences iapPrefs;
    public boolean isPurchased;

    /**
     * Last position received by onPositionSelected; loadDetailList is called with it.
     */
    public int selectedIndex;
    public AdDialog adDialog;
    public RecyclerView detailList, stickerList, cropList, optionsList;
    public Bitmap originalBitmap, selectedBitmap;
    public ConstraintLayout ratioLayout;
    public ImageView ratioImage, blurImage;
    public FrameLayout saveLayout;
    public RelativeLayout optionsLayout;
    public SeekBar borderSeekBar, zoomSeekBar;
    public TextView titleText, valueText;
    /**
     * These stay null until onCreate parses the JSON, and stay null if parsing throws.
     */
    public RingModel degradeModel = null, mosaicModel = null, imosaicModel = null;
    public DetailsAdapter detailAdapter;
    /**
     * While false, picking an ad-marked item opens adDialog instead of that item's list.
     */
    public boolean adReady = false;

    /**
     * The loop acts only when i equals position, so it builds at most one adapter. For example,
     * with 5 mosaic entries, position 2 shows entry 2's list, while position 7 matches no i and
     * leaves detailList unchanged instead of throwing an IndexOutOfBoundsException.
     */
    public final void loadDetailList(int position) {
        for (int i = 0; i < mosaicModel.getData().size(); i++) {
            if (i == position) {
                DetailsAdapter detailsAdapter = new DetailsAdapter(this, mosaicModel.getData().get(position), false, new hp0(this, i, 8));
                detailList.setAdapter(detailsAdapter);
                // Selection is reset to the first item before notifying, so a reopened list never
                // keeps a selection from an earlier entry.
                detailsAdapter.selectedIndex = 0;
                detailsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onWatchAd() {
        int flag = PhotoX.defaultFlag;
        AdManager.requestConsent(RatioActivity.this, new RatioAdListener(RatioActivity.this, 2), new RatioAdListener(RatioActivity.this, 3));
    }

    @Override
    public final void onPositionSelected(int position) {
        Boolean pro = imosaicModel.getData().get(0).getDetails().get(position).getPro();
        Boolean ad = imosaicModel.getData().get(0).getDetails().get(position).getAd();
        selectedIndex = position;

        if (!Constants.isSubactive && !isPurchased && pro) {
            startActivity(new Intent(this, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - RatioActivity308");
        } else if (!Constants.isSubactive && !isPurchased && ad) {
            if (!adReady) {

                adDialog.show();
            } else {
                loadDetailList(selectedIndex);
                optionsList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                cropList.setVisibility(View.GONE);
                Config.iVisible(optionsLayout);
                findViewById(R.id.ivClose).setVisibility(View.VISIBLE);
            }
        } else {
            // Position 0 only reveals the blurred copy that is already set.
            if (position == 0) {
                blurImage.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                final Intent i = new Intent(Intent.ACTION_PICK);
                i.setType("image/*");
                // The result arrives in onActivityResult, which does not check request code 20.
                startActivityForResult(i, 20);
            } else if (position == 2) {
                detailList.setAdapter(new ColorAdapter(this, false, new RatioListener(this)));
                optionsList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                cropList.setVisibility(View.GONE);
                Config.iVisible(optionsLayout);
                findViewById(R.id.ivClose).setVisibility(View.VISIBLE);
            } else if (position == 3) {
                // Reuses the adapter built once in onCreate from degradeModel entry 0.
                detailList.setAdapter(detailAdapter);
                optionsList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                cropList.setVisibility(View.GONE);
                Config.iVisible(optionsLayout);
                findViewById(R.id.ivClose).setVisibility(View.VISIBLE);
            } else {
                loadDetailList(selectedIndex);
                optionsList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                cropList.setVisibility(View.GONE);
                Config.iVisible(optionsLayout);
                findViewById(R.id.ivClose).setVisibility(View.VISIBLE);
            }
            // Runs after any unlocked choice so the frame redraws with the new content.
            saveLayout.invalidate();
        }
    }

    @Override
    public final void applyRatio(AspectRatio aspectRatio) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Worked example with a screen width of 1080 and a layout height of 1500. For a taller
        // ratio where getAspect() returns 0.5625, 1500 × 0.5625 = 843 < 1080, so the frame is
        // 843×1500. For a wider ratio returning 1.7778, 1080 / 1.7778 = 607 is not > 1500, so the
        // frame is 1080×607.
        int height = ratioLayout.getHeight();
        // Largest frame of the chosen aspect ratio that fits both the screen width and the layout height
        int[] iArr = aspectRatio.height > aspectRatio.width ? ((int) (((float) height) * aspectRatio.getAspect())) < size.x ? new int[]{(int) (((float) height) * aspectRatio.getAspect()), height} : new int[]{size.x, (int) (((float) size.x) / aspectRatio.getAspect())} : ((int) (((float) size.x) / aspectRatio.getAspect())) > height ? new int[]{(int) (aspectRatio.getAspect() * ((float) height)), height} : new int[]{size.x, (int) (((float) size.x) / aspectRatio.getAspect())};
        saveLayout.setLayoutParams(new SizeParams(iArr[0], iArr[1]));
        ConstraintEditor constraintSet = new ConstraintEditor();
        // Cloning first keeps saveLayout's other constraints, so only the four anchors below
        // change.
        constraintSet.cloneFrom(ratioLayout);

        // Ties anchors 3, 1, 4 and 2 of saveLayout to the same anchors of ratioLayout, the same as
        // onCreate does for the initial frame.
        constraintSet.connect(saveLayout.getId(), 3, ratioLayout.getId(), 3);
        constraintSet.connect(saveLayout.getId(), 1, ratioLayout.getId(), 1);
        constraintSet.connect(saveLayout.getId(), 4, ratioLayout.getId(), 4);
        constraintSet.connect(saveLayout.getId(), 2, ratioLayout.getId(), 2);

        constraintSet.applyTo(ratioLayout);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == RESULT_OK) {

            InputStream inputStream;
            try {
                Uri data = intent.getData();
                inputStream = getContentResolver().openInputStream(data);
                Bitmap picked = BitmapFactory.decodeStream(inputStream);
                if (inputStream != null) inputStream.close();
                // An undecodable file keeps the current background.
                if (picked == null) {
                    Toast.makeText(RatioActivity.this, getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
                    return;
                }
                selectedBitmap = picked;
                blurImage.setVisibility(View.VISIBLE);
                // The blur uses radius 15, the same as onCreate, so a picked image looks
                // consistent with the initial blur.
                blurImage.setImageBitmap(AssetUtils.blurBitmap(selectedBitmap, 15, getApplication()));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(RatioActivity.this, getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        applyTheme();
        super.onCreate(bundle);
        setContentView(R.layout.activity_ratio);

        setupSystemBars();
        // The bitmap is copied only when it is non-null; otherwise both fields stay null when they
        // are later displayed and blurred.
        if (m0_2.o != null) {
            originalBitmap = m0_2.o;
            selectedBitmap = m0_2.o;
        }

        iapPrefs = getSharedPreferences("iap_pref", MODE_PRIVATE);
        adDialog = new AdDialog(this, this);
        isPurchased = iapPrefs.getBoolean("product", false);

        // Ads are preloaded and shown only when there is no subscription, no "product" purchase
        // and no premiumPurchase flag in Constants.shaPrefrence.
        if (!Constants.isSubactive) {
            if (!isPurchased) {
                if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
                    int flag = PhotoX.defaultFlag;
                    AdManager.preloadAd(this);
                    AdManager.showAd(this);
                }
            }
        }
        try {
            // A parse failure is only printed, so the model dereferences below depend on all three
            // files parsing.
            mosaicModel = (RingModel) new Gson().fromJson(Config.iResource(this, "mosaic.json"), RingModel.class);
            degradeModel = (RingModel) new Gson().fromJson(Config.iResource(this, "degrade.json"), RingModel.class);
            imosaicModel = (RingModel) new Gson().fromJson(Config.iResource(this, "imosaic.json"), RingModel.class);
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        Log.e("MotionPaths", "onCreate: iClicked " + mosaicModel.getData());
        Log.e("MotionPaths", "onCreate: iClicked " + degradeModel.getData());
        Log.e("MotionPaths", "onCreate: iClicked " + imosaicModel.getData());
        CropAdapter cropAdapter = new CropAdapter(this, 0);
        // The crop list reports to this activity through its listener field.
        cropAdapter.listener = this;
        ImageView imageView = (ImageView) findViewById(R.id.ivGone);
        optionsLayout = (RelativeLayout) findViewById(R.id.rLis);
        titleText = (TextView) findViewById(R.id.eTitle);
        valueText = (TextView) findViewById(R.id.eValue);
        cropList = (RecyclerView) findViewById(R.id.rvCrop);
        cropList.setAdapter(cropAdapter);
        stickerList = (RecyclerView) findViewById(R.id.eStickers);
        stickerList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        detailList = (RecyclerView) findViewById(R.id.rvList);
        detailList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // Built once from degradeModel entry 0 and shown each time position 3 is picked.
        detailAdapter = new DetailsAdapter(this, degradeModel.getData().get(0), true, new RatioListener(this));
        optionsList = (RecyclerView) findViewById(R.id.rvOptions);

        AppUtils.setLinearLayoutManager(0, optionsList);
        optionsList.setHasFixedSize(true);
        // The option entries come from the ratioIcon and ratioTitle arrays, and their taps go to
        // ll0.
        MultiItemAdapter mosaicAdapter = new MultiItemAdapter(RatioActivity.this, Config.eTool(this, R.array.ratioIcon, R.array.ratioTitle), new ll0(26, this));
        optionsList.setAdapter(mosaicAdapter);

        ratioImage = (ImageView) findViewById(R.id.ivRatio);
        ratioImage.setImageBitmap(originalBitmap);
        ratioImage.setAdjustViewBounds(true);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        ratioLayout = (ConstraintLayout) findViewById(R.id.cRatio);

        blurImage = (ImageView) findViewById(R.id.ivBlur);
        blurImage.setImageBitmap(AssetUtils.blurBitmap(selectedBitmap, 15, getApplication()));

        saveLayout = (FrameLayout) findViewById(R.id.iSave);
        // Until a ratio is chosen, the frame is a square as wide as the screen.
        saveLayout.setLayoutParams(new SizeParams(point.x, point.x));
        ConstraintEditor constraintSet = new ConstraintEditor();
        constraintSet.cloneFrom(ratioLayout);
        constraintSet.connect(saveLayout.getId(), 3, ratioLayout.getId(), 3);
        constraintSet.connect(saveLayout.getId(), 1, ratioLayout.getId(), 1);
        constraintSet.connect(saveLayout.getId(), 4, ratioLayout.getId(), 4);
        constraintSet.connect(saveLayout.getId(), 2, ratioLayout.getId(), 2);
        constraintSet.applyTo(ratioLayout);
        // This activity is the listener, so taps here reach onPositionSelected, which indexes the
        // same imosaicModel entry 0.
        ItemAdapter mosaicValueAdapter = new ItemAdapter(RatioActivity.this, imosaicModel.getData().get(0), R.drawable.iv_none, true, RatioActivity.this, null, 0);
        stickerList.setAdapter(mosaicValueAdapter);

        // Clears the selection so that no item starts out selected.
        mosaicValueAdapter.clearSelection();
        borderSeekBar = (SeekBar) findViewById(R.id.sbBorder);
        zoomSeekBar = (SeekBar) findViewById(R.id.sbZoom);
        borderSeekBar.setOnSeekBarChangeListener(new RatioSeekListener(this, DEFAULT_MODE));
        zoomSeekBar.setOnSeekBarChangeListener(new RatioSeekListener(this, 1));
        findViewById(R.id.ivClose).setOnClickListener(new RatioShowClickListener(this));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        } else if (menuItem.getItemId() != R.id.mSave) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            Bitmap createBitmap = Bitmap.createBitmap(saveLayout.getWidth(), saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
            saveLayout.draw(new Canvas(createBitmap));
            if (createBitmap != null) {
                Bitmap createBitmap2 = Bitmap.createBitmap(saveLayout.getWidth(), saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
                saveLayout.draw(new Canvas(createBitmap2));
                m0_2.o = createBitmap2;
            }
            Intent intent = new Intent(this, EditorActivity.class);
            intent.putExtra("done","done");
            setResult(-1,intent);
            finish();
            return true;
        }
    }
}
