/*
 * Adjusts the shared edit bitmap with six sliders (red, green, blue, brightness and two hardness
 * controls) and previews the result in an ImageView. Each slider gets a SeekBarListener tagged 0
 * to 5. Processing runs on a FilterThread started through runFilter, which receives the settings,
 * the bitmap, the preview view, this activity and a pixel array. The native blackAndWhite routine
 * comes from the dessy library loaded when the class initializes. Saving takes the bitmap the
 * preview currently shows, stores it in m0_2.o and returns to EditorActivity.
 */
package com.AI.photoEditor.removeBg.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.activity.e_2;
import androidx.appcompat.widget.l2_2;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.play.core.assetpacks.m0_2;

import app.adapter.MultiItemAdapter;

import app.listeners2.AppUtils;
import app.ui.BaseActivity;
import app.listeners2.FilterThread;
import app.listeners2.SeekBarListener;

public class DessyActivity extends BaseActivity {
    static {
        // Runs once at class initialization; if the library cannot be loaded, the class fails with
        // UnsatisfiedLinkError, so blackAndWhite can never be called without it.
        System.loadLibrary("dessy");
    }

    public final int maxSize = 2048;
    public boolean compareMode = true;
    public int[] pixels;
    public Bitmap sourceBitmap, resultBitmap;
    public ImageView previewView;
    public RecyclerView optionsList;
    public SeekBar hardnessSeekBar, redSeekBar, blueSeekBar, brightSeekBar, greenSeekBar, hardness2SeekBar;
    public int redLevel = 0;
    public int greenLevel = 0;
    public int blueLevel = 0;
    public int brightLevel = 0;
    public int hardnessLevel = 0;
    public int hardness2Level = 0;
    public int sizeFactor = 1;
    public int offsetLevel = 0;
    public int strengthLevel = 0;
    // The settings under the names the sliders, the worker and the filter thread use.
    public final int newpd = maxSize;
    public int[] fillPixels3;
    public int bit, bit1, defaultsum;
    public int hardness, amount, strength, smoothness, offset, opacity;

    /**
     * Every call builds a new FilterThread with the arguments passed through unchanged and starts
     * it; the method returns at once without waiting for the result.
     */
    public static void runFilter(int r, int r2, int r3, int i, int i2, int i3, int i4, int i5, Bitmap bitmap, ImageView imageView, DessyActivity dessyActivity, int[] iArr) {
        new FilterThread(r, r2, r3, i, i2, i3, i4, i5, bitmap, imageView, dessyActivity, iArr).start();
    }

    // The name the sliders call runFilter by.
    public static void applyAdjustments(int r, int r2, int r3, int i, int i2, int i3, int i4, int i5, Bitmap bitmap, ImageView imageView, DessyActivity dessyActivity, int[] iArr) {
        runFilter(r, r2, r3, i, i2, i3, i4, i5, bitmap, imageView, dessyActivity, iArr);
    }

    /**
     * Implemented in the dessy native library; it returns nothing, so any result must come back
     * through its arguments.
     */
    public static native void blackAndWhite(int[] iArr, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8);

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dessy);
        setupToolbar();

        // sourceBitmap is an instance field here, so it stays null if the shared slot is empty.
        Bitmap d = m0_2.o;
        if (d != null)
            sourceBitmap = d;
        previewView = findViewById(R.id.ivMain);
        hardnessSeekBar = findViewById(R.id.sbHardnes);
        hardness2SeekBar = findViewById(R.id.sbHardnes2);
        redSeekBar = findViewById(R.id.sbRed);
        blueSeekBar = findViewById(R.id.sbBlue);
        brightSeekBar = findViewById(R.id.sbBright);
        greenSeekBar = findViewById(R.id.sbGreen);
        findViewById(R.id.ivCompare).setOnTouchListener(new l2_2(9, this));
        // Posted to the main thread, this task runs no sooner than 10 ms later, after onCreate has
        // returned and the sliders below have their listeners.
        new Handler().postDelayed(new e_2(24, this), 10);

        optionsList = findViewById(R.id.rvOptions);
        AppUtils.setLinearLayoutManager(0, optionsList);
        optionsList.setHasFixedSize(true);
        MultiItemAdapter optionsAdapter = new MultiItemAdapter(this, Config.eTool(this, R.array.dessyIcon, R.array.dessyTitle), new ll0(14, this));
        optionsList.setAdapter(optionsAdapter);
        // The second argument tells SeekBarListener which slider fired: 0 and 1 are the hardness
        // sliders, then 2 red, 3 green, 4 blue and 5 brightness.
        hardnessSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        hardness2SeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        redSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
        greenSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 3));
        blueSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 4));
        brightSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 5));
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
            // The preview's drawable must be a BitmapDrawable; the saved image is what the preview
            // shows, not sourceBitmap.
            resultBitmap = ((BitmapDrawable) previewView.getDrawable()).getBitmap();
            if (resultBitmap != null)
                m0_2.o = resultBitmap;
            Intent returnIntent = new Intent(this, EditorActivity.class);
            returnIntent.putExtra("done", "done");
            setResult(Activity.RESULT_OK, returnIntent);
            // Unlike the color and crop screens, this save always just finishes, with no fromHome
            // branch.
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }
}
