/*
 * Runs a glitch-effect editor over the bitmap held in m0_2.o. onCreate closes the screen if there
 * is no image, parses the effect list from glitch.json into ringModel, and fills a horizontal list
 * whose taps reach onPositionSelected. That method sends pro items to ProActivity, shows
 * interstitialAd for ad items unless adShown is set, and otherwise calls applyEffect. applyEffect
 * replaces the static pipeline with a new BitmapInput chain drawn into renderView. Saving queues a
 * one-frame capture on that pipeline's last render node, with a GlitchAdListener as the receiver.
 */
package com.AI.photoEditor.removeBg.activities;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.l_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AdDialog;
import app.dialogs.AdDialogListener;

import cn.ezandroid.ezfilter.core.environment.SurfaceFitView;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.AI.photoEditor.removeBg.views.TwoLineSeekBar;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.play.core.assetpacks.m0_2;

import app.listener.OnPositionSelectedListener;

import app.ui.PipelineBuilder;

import labels.ProgressLabels;

import config.RenderConfig;

import render.CaptureCallback;
import render.FilterRender;
import render.RenderNode;
import render.RenderPipeline;

import input.BitmapInput;

import capture.CaptureRequest;

import filters.GlitchFilters;

import java.util.List;

import app.ui.BaseActivity;
import app.listeners2.GlitchAdListener;

import app.adapter.ItemAdapter;

import ui.backdrop.AdManager;

public class GlitchActivity extends BaseActivity implements OnPositionSelectedListener, AdDialogListener {
    public AdDialog interstitialAd;
    /**
     * When true, ad-gated items apply at once instead of opening interstitialAd.
     */
    public boolean adShown = false;
    /**
     * Read from the "iFrom" extra.
     */
    public boolean fromHome = false;
    public boolean isPurchased = false;

    public RecyclerView recyclerView;
    public RingModel ringModel = null;
    public SurfaceFitView renderView;
    public Bitmap bitmap;
    /**
     * Static, so it outlives this activity. applyEffect replaces it and the save action reads it.
     */
    public static RenderPipeline pipeline = new RenderPipeline();
    /**
     * Index of the last effect applied, later passed to GlitchFilters.setOffset.
     */
    public int effectIndex = 0;
    public TwoLineSeekBar seekBarX, seekBarY;
    public int selectedPosition;


    @Override
    public void onCreate(Bundle savedInstanceState) {


        // applyTheme runs before super.onCreate and setContentView so the theme is in place when
        // the layout is inflated.
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glitch);
        setupToolbar();

        getIntent().getStringExtra(Constants.OPEN);
        // getExtras() returns null when the launching intent has no extras, and the call then
        // throws NullPointerException, so callers must supply extras.
        fromHome = getIntent().getExtras().getBoolean("iFrom");


        // The image comes from shared static state set before this screen opens. Without an image
        // the screen closes.
        if (m0_2.o != null)
            bitmap = m0_2.o;
        // finish() alone would not stop the rest of onCreate from running, so the return is
        // needed.
        if (bitmap == null) {
            finish();
            return;
        }
        // The image size is stored in shared static fields on Constants for other code to read.
        Constants.imgWidth = bitmap.getWidth();
        Constants.imgHeight = bitmap.getHeight();
        try {
            RenderConfig config = ProgressLabels.defaultConfig;
            pipeline = new BitmapInput(bitmap).into(renderView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences sharedPreferences = getSharedPreferences("iap_pref", MODE_PRIVATE);
        // The purchase flag comes from the private "iap_pref" preferences and defaults to false
        // when the key is absent.
        isPurchased = sharedPreferences.getBoolean("product", false);

        // Ads load only when there is no active subscription, no in-app purchase and no premium
        // flag in the shared preferences.
        if (!Constants.isSubactive && !isPurchased && !Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
            loadAds();
        }

        interstitialAd = new AdDialog(this, this);

        recyclerView = findViewById(R.id.rvSketch);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, giving a single scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        renderView = findViewById(R.id.render_view);
        renderView.setRenderMode(1);
        try {
            // If reading or parsing fails, the trace is printed and ringModel stays null.
            ringModel = new com.google.gson.Gson().fromJson(Config.iResource(this, "glitch.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        seekBarX = findViewById(R.id.sbX);
        seekBarY = findViewById(R.id.sbY);

        // Both bars span -1200 to 1200.
        seekBarX.setRange(-(400 + 800), +(400 + 800));//400+800=1200 for Glitch
        seekBarY.setRange(-(400 + 800), +(400 + 800));//400+800=1200 for Glitch

        // Both bars start at 1, the same value onPositionSelected restores after each new effect.
        seekBarX.setValue(1f);
        seekBarY.setValue(1f);

        seekBarX.setOnSeekChangeListener(new ll0(19, this));

        seekBarY.setOnSeekChangeListener(new l_2(15, this));

        Log.e(TAG, "onCreate: iClicked " + ringModel.getData());
        // The adapter shows only the first data group of the parsed model, and this activity is
        // its selection listener.
        ItemAdapter adapter = new ItemAdapter(this, ringModel.getData().get(0), R.drawable.iv_none, false, this, null, 0);
        recyclerView.setAdapter(adapter);
        adapter.selectedPosition = 0;
        // Calling the listener directly sends entry 0 through the same pro and ad checks as a user
        // tap.
        adapter.listener.onPositionSelected(0);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onBackPressed() {
        finish();
    }


    private void loadAds() {
        int adCounter = PhotoX.defaultFlag;
        AdManager.loadInterstitial(this);
        AdManager.loadRewarded(this);
    }

    @Override
    public void onWatchAd() {
        int adCounter = PhotoX.defaultFlag;
        AdManager.showRewarded(GlitchActivity.this,
                new GlitchAdListener(GlitchActivity.this, 3),
                new GlitchAdListener(GlitchActivity.this, 4));
    }


    @Override
    public void onPositionSelected(int pos) {

        // These are boxed Booleans. If either is null, unboxing it in the conditions below throws
        // NullPointerException.
        Boolean pro = ringModel.getData().get(0).getDetails().get(pos).getPro();
        Boolean ad = ringModel.getData().get(0).getDetails().get(pos).getAd();

        /* premium purchase */
        selectedPosition = pos;
        // The pro check comes first, so an item marked both pro and ad opens ProActivity and never
        // reaches the ad branch.
        if (!Constants.isSubactive && !isPurchased && pro) {
            startActivity(new Intent(GlitchActivity.this, ProActivity.class));
            Log.e(TAG, "iClicked: Subscription Scren //// - GlitchActivity308");
        }
        /*   Ad call        */

        else if (!Constants.isSubactive && !isPurchased && ad) {
            if (!adShown) {
                interstitialAd.show();
            } else {
                applyEffect(selectedPosition);
                // Each newly applied effect resets both bars to 1, which matches the offset
                // applyEffect passes to setOffset.
                seekBarX.setValue(1f);
                seekBarY.setValue(1f);
            }
        } else {
            applyEffect(selectedPosition);
            seekBarX.setValue(1f);
            seekBarY.setValue(1f);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.mSave) {
            // This local copy of the static pipeline is used for the rest of the save.
            RenderPipeline pipeline = GlitchActivity.pipeline;
            GlitchAdListener adListener = new GlitchAdListener(this, 2);
            int width = pipeline.width;
            int height = pipeline.height;
            // The capture taps the last filter render, or startRender when no filters were added,
            // so the saved frame carries every applied filter.
            RenderNode render = (RenderNode) (!pipeline.filterRenders.isEmpty() ? pipeline.filterRenders.get(pipeline.filterRenders.size() - 1) : pipeline.startRender);
            CaptureRequest params = new CaptureRequest();
            params.hasSize = true;
            params.width = width;
            params.height = height;
            params.singleFrame = true;
            // The callback holds the pipeline, the render node and the request, and reports to a
            // GlitchAdListener built with code 2.
            CaptureCallback callback = new CaptureCallback(pipeline, adListener, render, params);
            params.callback = callback;
            // Both the pipeline and its request list are locked, so a request is checked and added
            // in one step. It is skipped if already queued or if the pipeline has no startRender.
            synchronized (pipeline) {
                synchronized (pipeline.captureRequests) {
                    if (!pipeline.captureRequests.contains(params)) {
                        if (pipeline.startRender != null) {
                            // The request is reset before it is attached to the render node and
                            // recorded in captureRequests.
                            params.reset();
                            params.rotation = (params.rotation % 2 == 1) ? 0 : 0;
                            params.rotation += 0;
                            params.rotation %= 4;
                            render.addCaptureRequest(params);
                            pipeline.captureRequests.add(params);
                        }
                    }
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void applyEffect(int effectIndex) {
        findViewById(R.id.tvValue).setVisibility(View.GONE);
        // The old pipeline is cleaned before a new one replaces the static field.
        pipeline.clean();
        try {
            this.effectIndex = effectIndex;
            // Index 0 adds a plain FilterRender with the default config and returns early, so
            // setOffset below is skipped for it.
            if (effectIndex == 0) {
                RenderConfig config = ProgressLabels.defaultConfig;
                PipelineBuilder builder = new BitmapInput(this.bitmap);
                FilterRender sketchFilter = new FilterRender();
                if (!((List) builder.filters).contains(sketchFilter)) {
                    sketchFilter.config = ProgressLabels.defaultConfig;
                    ((List) builder.filters).add(sketchFilter);
                }
                pipeline = builder.into(this.renderView);
                return;
            }
            RenderConfig effectConfig = ProgressLabels.defaultConfig;
            PipelineBuilder effectBuilder = new BitmapInput(this.bitmap);
            // For any other index the filter comes from GlitchFilters.create. When it returns
            // null, the pipeline is built with no added filter.
            FilterRender filter = GlitchFilters.create(effectIndex, this);
            if (filter != null && !((List) effectBuilder.filters).contains(filter)) {
                filter.config = ProgressLabels.defaultConfig;
                ((List) effectBuilder.filters).add(filter);
            }
            pipeline = effectBuilder.into(this.renderView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This also runs after a caught exception, and it sets the offset to 1,1, matching the
        // bars' reset value.
        GlitchFilters.setOffset(this.effectIndex, 1, 1);
    }


}
