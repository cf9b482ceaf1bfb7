/*
 * Hosts a mosaic editor: a MosaicView draws over an ImageView background that shows an effect made
 * from the shared bitmap taken from m0_2.o. Selections in the sticker list arrive at
 * onPositionSelected. It sends premium items to ProActivity and ad items to a reward dialog;
 * otherwise it swaps the background effect for positions 0–2 or opens a template list from
 * mosaic.json through showTemplate. Ads are set up in onCreate only for users with no subscription
 * or purchase. Saving passes the rendered result on to EditorActivity.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.x_2;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AdDialog;
import app.dialogs.AdDialogListener;

import com.AI.photoEditor.removeBg.Editor.MosaicView;
import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.google.android.gms.internal.ads.hp0;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.play.core.assetpacks.m0_2;
import com.google.gson.Gson;

import app.listener.OnPositionSelectedListener;

import java.util.Locale;

import ui.backdrop.AdManager;

import imaging.AssetUtils;

import app.listeners2.AppUtils;
import app.ui.BaseActivity;
import app.listeners2.MosaicAdListener;
import app.listeners2.MosaicHideClickListener;
import common.MosaicRedoClickListener;
import common.OverlaySeekBarListener;
import app.listeners2.MosaicUndoClickListener;

import app.adapter.DetailsAdapter;
import app.adapter.ItemAdapter;

public class MosaicActivity extends BaseActivity implements OnPositionSelectedListener, AdDialogListener {
    public static final int INITIAL_POSITION;
    public RecyclerView stickerRecyclerView;
    public RecyclerView mosaicRecyclerView;
    public DetailsAdapter mosaicAdapter;
    /**
     * Input bitmap from m0_2.o; each effect shown here reads from it, never from resultBitmap.
     */
    public Bitmap originalBitmap;
    /**
     * Current background effect; each position 0–2 selection replaces it, and on save it is passed
     * with originalBitmap to renderResult.
     */
    public Bitmap resultBitmap;
    /**
     * Last tapped sticker position, read back by the showTemplate calls in onPositionSelected.
     */
    public int selectedIndex;
    public AdDialog rewardDialog;
    /**
     * Starts false; when true, ad-gated items open their template directly instead of showing
     * rewardDialog.
     */
    public boolean adShown = false;
    /**
     * Read in onCreate from the iap_pref preference key "product"; true skips both the premium
     * gate and the ad gate.
     */
    public boolean isPurchased;
    public RingModel mosaicModel = null;
    public RingModel stickerModel = null;
    public ImageView backgroundView;
    public MosaicView mosaicView;
    public x_2 bitmapProcessor;
    public boolean fromHome;

    static {
        INITIAL_POSITION = 0;
    }

    public MosaicActivity() {
    }

    /**
     * Makes the mosaic panel and close button visible, then, for the data entry at index, builds a
     * DetailsAdapter, attaches it, and selects its first item by setting selectedIndex and calling
     * the listener with 0 before refreshing. The loop acts only where i equals index, so an index
     * at or beyond the data size shows the panel and leaves the previous adapter in place.
     */
    public final void showTemplate(int index) {
        Config.iVisible(findViewById(R.id.iMosaic));
        Config.iVisible(findViewById(R.id.ivClose));
        for (int i = 0; i < mosaicModel.getData().size(); i++) {
            if (i == index) {
                mosaicAdapter = new DetailsAdapter(this, mosaicModel.getData().get(index), false, new hp0(this, i, 7));
                mosaicRecyclerView.setAdapter(mosaicAdapter);
                mosaicAdapter.selectedIndex = 0;
                mosaicAdapter.listener.select(0);
                mosaicAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onWatchAd() {
        int adFlag = PhotoX.defaultFlag;
        AdManager.showRewardedAd(this, new MosaicAdListener(this, 2), new MosaicAdListener(this, 3));
    }

    /**
     * Builds a new ARGB bitmap the size of originalBitmap in 50-pixel blocks and shows it as the
     * background. For a 120×75 image, ceil gives 3×2 blocks; the last column starts at x=100 and
     * is min(50, 20)=20 wide, and the last row starts at y=50 and is 25 high, so edge blocks are
     * clipped instead of overrunning.
     */
    private void applyMosaicEffect() {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        int mosaicSize = 50;

        Bitmap mosaicBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mosaicBitmap);

        int numBlocksX = (int) Math.ceil(width / (float) mosaicSize);
        int numBlocksY = (int) Math.ceil(height / (float) mosaicSize);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Fill each block with the colour of its top-left pixel
        for (int x = 0; x < numBlocksX; x++) {
            for (int y = 0; y < numBlocksY; y++) {
                int blockX = x * mosaicSize;
                int blockY = y * mosaicSize;

                int blockWidth = Math.min(mosaicSize, width - blockX);
                int blockHeight = Math.min(mosaicSize, height - blockY);

                // Because x < ceil(width/50), blockX is always below width (and likewise blockY
                // below height), so getPixel stays in bounds.
                int color = originalBitmap.getPixel(blockX, blockY);
                Rect rect = new Rect(blockX, blockY, blockX + blockWidth, blockY + blockHeight);
                paint.setColor(color);

                canvas.drawRect(rect, paint);
            }
        }

        canvas.save();
        resultBitmap = mosaicBitmap;
        backgroundView.setImageBitmap(resultBitmap);

    }

    @Override
    public final void onPositionSelected(int position) {
        Boolean isPro = stickerModel.getData().get(0).getDetails().get(position).getPro();
        Boolean isAds = stickerModel.getData().get(0).getDetails().get(position).getAd();
        selectedIndex = position;
        if (!Constants.isSubactive && !isPurchased && isPro) {
            startActivity(new Intent(this, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - MosaicActivity308");
        } else if (!Constants.isSubactive && !isPurchased && isAds) {
            if (!adShown) {
                rewardDialog.show();
            } else {
                showTemplate(selectedIndex);
            }
        } else if (position == 0) {
            mosaicView.applyBrush(1, null);
            resultBitmap = AssetUtils.blur(originalBitmap, 25.0f, getApplication());
            backgroundView.setImageBitmap(resultBitmap);
        } else if (position == 1) {
            mosaicView.applyBrush(2, null);
            applyMosaicEffect();
        } else if (position == 2) {
            mosaicView.applyBrush(3, null);
            resultBitmap = bitmapProcessor.j(1, 100);
            backgroundView.setImageBitmap(resultBitmap);
        } else {
            showTemplate(selectedIndex);
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mosaic);
        setupToolbar();
        getIntent().getStringExtra(Constants.OPEN);
        fromHome = getIntent().getExtras().getBoolean("iFrom");
        // originalBitmap is set only when m0_2.o is non-null, and the MosaicView, background and
        // processor setup below all take it as input.
        if (m0_2.o != null) {
            originalBitmap = m0_2.o;
        }

        isPurchased = getSharedPreferences("iap_pref", Context.MODE_PRIVATE).getBoolean("product", false);
        rewardDialog = new AdDialog(this, this);
        // Ads load only when there is no subscription, no "product" purchase and no premium flag
        // in Constants.shaPrefrence; rewardDialog is created in every case.
        if (!Constants.isSubactive && !isPurchased && !Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
            int adFlag = PhotoX.defaultFlag;
            AdManager.initAds(this);
            AdManager.loadRewardedAd(this);
        }

        mosaicView = (MosaicView) findViewById(R.id.mcView);
        mosaicView.setImageBitmap(originalBitmap);
        mosaicView.applyBrush(1, null);
        backgroundView = findViewById(R.id.ivBg);
        // The initial background is the same call as the position 0 effect, matching brush 1 set
        // just above.
        resultBitmap = AssetUtils.blur(originalBitmap, 25.0f, getApplication());
        backgroundView.setImageBitmap(resultBitmap);
        mosaicRecyclerView = findViewById(R.id.rvStyle);
        AppUtils.setLinearLayoutManager(0, mosaicRecyclerView);
        mosaicRecyclerView.setHasFixedSize(true);

        // For languages whose code contains "ar", the undo and redo icons are swapped, so each
        // button shows the mirrored arrow.
        if (Locale.getDefault().getLanguage().contains("ar")) {
            ((ImageView) findViewById(R.id.ivUndo)).setImageResource(R.drawable.ic_redoo);
            ((ImageView) findViewById(R.id.ivRedo)).setImageResource(R.drawable.ic_undoo);
        } else {
            ((ImageView) findViewById(R.id.ivUndo)).setImageResource(R.drawable.ic_undoo);
            ((ImageView) findViewById(R.id.ivRedo)).setImageResource(R.drawable.ic_redoo);
        }
        findViewById(R.id.ivClose).setOnClickListener(new MosaicHideClickListener(this));

        stickerRecyclerView = findViewById(R.id.eStickers);
        AppUtils.setLinearLayoutManager(0, stickerRecyclerView);
        stickerRecyclerView.setHasFixedSize(true);

        // Parse errors are caught and only printed, leaving the failed model null.
        try {
            mosaicModel = new Gson().fromJson(Config.iResource(this, "mosaic.json"), RingModel.class);
            stickerModel = new Gson().fromJson(Config.iResource(this, "imosaic.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("ContentValues", "onCreate: iClicked " + mosaicModel.getData());
        Log.e("ContentValues", "onCreate: iClicked " + stickerModel.getData());

        // Built once from originalBitmap; position 2 later takes its background bitmap from it.
        bitmapProcessor = new x_2(new o3_2(this, 11, originalBitmap));

        // The adapter lists the first data entry of imosaic.json and is given this activity as its
        // listener.
        ItemAdapter stickerAdapter = new ItemAdapter(this, stickerModel.getData().get(0), 0, true, this, null, 0);
        stickerRecyclerView.setAdapter(stickerAdapter);
        stickerAdapter.clearSelection();

        ((SeekBar) findViewById(R.id.sbSize)).setOnSeekBarChangeListener(new OverlaySeekBarListener(this, 3));
        findViewById(R.id.ivUndo).setOnClickListener(new MosaicUndoClickListener(this));
        findViewById(R.id.ivRedo).setOnClickListener(new MosaicRedoClickListener(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.mSave) {
            // m0_2.o is replaced only when renderResult returns a bitmap; otherwise it stays
            // unchanged.
            if (mosaicView.renderResult(originalBitmap, resultBitmap) != null) {
                m0_2.o = mosaicView.renderResult(originalBitmap, resultBitmap);
            }
            Intent intent = new Intent(this, EditorActivity.class);
            intent.putExtra("done", "done");
            // -1 is RESULT_OK. When opened from Home, the same intent also starts
            // EditorActivity before finishing; otherwise the result alone carries "done".
            setResult(-1, intent);
            if (fromHome) {
                startActivity(intent);
                finish();
            } else {
                finish();
            }
            return true;
        }
        // Other menu items fall through to the base handling.
        return super.onOptionsItemSelected(item);
    }

}
