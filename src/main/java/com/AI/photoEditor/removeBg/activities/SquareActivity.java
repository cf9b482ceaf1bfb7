/*
 * Shows the photo from m0_2.o unblurred in previewView while squareView shows a blurred copy
 * combined with a mask and frame image pair. The blur strength comes from blurBar. The pair starts
 * from the first splash assets and changes when the style list reports a choice through
 * onSplashSelected. The six tabs move the style list between groups. Saving stores squareView's
 * result for the source in m0_2.o and finishes, also starting EditorActivity when opened from
 * Home.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.x_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.views.SquareView;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.assetpacks.m0_2;

import mask.MaskFramePair;

import imaging.AssetUtils;

import app.listeners2.AppUtils;

import app.ui.BaseActivity;
import listeners.ProgressChangeListener;

import app.adapter.SplashCallback;
import app.adapter.SplashAdapter;
import app.adapter.MultiItemAdapter;

public class SquareActivity extends BaseActivity implements SplashCallback {
    public SquareView squareView;
    public ImageView previewView;
    public SeekBar blurBar;
    public RecyclerView optionList, styleList;
    public TabLayout tabLayout;
    public boolean fromHome;
    /**
     * Built in onCreate from an o3_2 instance tagged 11 that holds sourceBitmap.
     */
    public x_2 touchHelper;
    public Bitmap sourceBitmap;
    /**
     * Start index of each tab in styleList. There are seven values for six tabs, and the last is
     * the end: Animal covers 0–14, Basic 15–28 and Geometry 73–84. These must match the
     * SplashAdapter order.
     */
    public final int[] tabOffsets = new int[]{0, 15, 29, 44, 55, 73, 85};

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square);
        loadActionBar();


        // getExtras() must be non-null, so the launching intent needs at least one extra. A
        // missing iFrom key reads as false.
        fromHome = getIntent().getExtras().getBoolean("iFrom");

        if (m0_2.o != null) {
            sourceBitmap = m0_2.o;
        }
        previewView = findViewById(R.id.ivBg);
        squareView = findViewById(R.id.spView);
        // The same bitmap reference that squareView later blurs; this view shows it unblurred.
        previewView.setImageBitmap(sourceBitmap);

        styleList = findViewById(R.id.rvStyle);
        styleList.setAdapter(new SplashAdapter(this, SquareActivity.this));
        blurBar = findViewById(R.id.sbBlur);
        // Set before the first blur, so the initial squareView image uses strength 10. The
        // listener is attached afterwards, so this call does not reach it.
        blurBar.setProgress(10);
        o3_2 splashTouchCallback =
                new o3_2(this, 11, sourceBitmap);
        touchHelper = new x_2(splashTouchCallback);
        squareView.setImageBitmap(AssetUtils.blurBitmap(sourceBitmap, blurBar.getProgress(), getApplication()));
        // Default splash made from the first mask and frame assets, replaced when a style is
        // picked.
        MaskFramePair bandSquare = new MaskFramePair(AssetUtils.openAsset(this, "splash/mask_1.webp"), AssetUtils.openAsset(this, "splash/frame_1.webp"));
        squareView.setMaskFrame(bandSquare);

        // Later blur changes go to a ProgressChangeListener tagged 6.
        blurBar.setOnSeekBarChangeListener(new ProgressChangeListener(this, 6));

        squareView.refreshDrawableState();
        squareView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        optionList = findViewById(R.id.rvOptions);
        AppUtils.setLinearLayoutManager(LinearLayoutManager.HORIZONTAL, optionList);
        optionList.setHasFixedSize(true);

        // Options come from the squareIcon and squareTitle arrays, and their clicks go to an ll0
        // tagged 28.
        MultiItemAdapter multiList = new MultiItemAdapter(SquareActivity.this, Config.eTool(SquareActivity.this, R.array.squareIcon, R.array.squareTitle), new ll0(28, this));
        optionList.setAdapter(multiList);

        tabLayout = findViewById(R.id.tabBg);
        TabLayout.Tab tabAnimal = tabLayout.newTab();
        tabAnimal.setText(getResources().getString(R.string.animal));
        tabLayout.addTab(tabAnimal);
        TabLayout.Tab tabBasic = tabLayout.newTab();
        tabBasic.setText(getResources().getString(R.string.basic));
        tabLayout.addTab(tabBasic);
        TabLayout.Tab tabBubble = tabLayout.newTab();
        tabBubble.setText(getResources().getString(R.string.bubble));
        tabLayout.addTab(tabBubble);
        TabLayout.Tab tabDrop = tabLayout.newTab();
        tabDrop.setText(getResources().getString(R.string.drop));
        tabLayout.addTab(tabDrop);
        TabLayout.Tab tabFood = tabLayout.newTab();
        tabFood.setText(getResources().getString(R.string.food));
        tabLayout.addTab(tabFood);
        TabLayout.Tab tabGeometry = tabLayout.newTab();
        tabGeometry.setText(getResources().getString(R.string.geometry));
        tabLayout.addTab(tabGeometry);
        // Binds the six tabs to styleList with tabOffsets, so the tab order added here must follow
        // those offsets.
        Config.iScrolling(SquareActivity.this, tabLayout, styleList, tabOffsets);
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
            // getResultBitmap is called twice, once to test and once to store. A null result
            // leaves m0_2.o unchanged.
            if (squareView.getResultBitmap(sourceBitmap) != null) {
                m0_2.o = squareView.getResultBitmap(sourceBitmap);
            }

            Intent intent = new Intent(SquareActivity.this, EditorActivity.class);
            intent.putExtra("done", "done");
            setResult(RESULT_OK, intent);

            // From Home, EditorActivity is started next. Otherwise the caller receives the
            // result set above.
            if (fromHome) {
                startActivity(intent);
                finish();
            } else finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onSplashSelected(MaskFramePair pair) {
        squareView.setMaskFrame(pair);
    }
}
