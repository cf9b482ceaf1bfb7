/*
 * Tints a grayscale copy of the shared edit bitmap with a picked color and offers brush size,
 * opacity and offset sliders for a SplashView. onCreate takes the bitmap from the static slot
 * m0_2.o and builds filteredBitmap with toGrayscale. It then wires the sliders, the brush preview,
 * the color list and the tool list. onColorSelected rebuilds the tinted bitmap and hands it to
 * splashView, and saving writes splashView.outputBitmap back into m0_2.o before returning to
 * EditorActivity. Views and bitmaps live in static fields, so each onCreate overwrites what an
 * earlier instance left there.
 */
package com.AI.photoEditor.removeBg.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.j_2;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.Editor.SplashBrushView;
import com.AI.photoEditor.removeBg.Editor.SplashView;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.google.android.play.core.assetpacks.m0_2;

import java.util.Vector;

import app.adapter.ColorAdapter;
import app.adapter.ColorItem;
import app.adapter.MultiItemAdapter;
import app.adapter.OnColorSelectedListener;

import app.listeners.TaggedCallback;

import app.listeners2.AppUtils;
import app.ui.BaseActivity;

public class ColorActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, OnColorSelectedListener {
    @SuppressLint("StaticFieldLeak")
    public static SplashBrushView brushView;
    @SuppressLint("StaticFieldLeak")
    public static SeekBar sizeSeekBar, offsetSeekBar, opacitySeekBar;
    @SuppressLint("StaticFieldLeak")
    public static SplashView splashView;
    /**
     * Static, so if m0_2.o is null in onCreate, the bitmap left by an earlier instance stays in
     * use.
     */
    public static Bitmap sourceBitmap;
    /**
     * Rebuilt from sourceBitmap on every color pick, so a new tint is never layered on a previous
     * one.
     */
    public static Bitmap filteredBitmap;
    /**
     * Display width in pixels, read once in onCreate.
     */
    public static int screenWidth = 0;
    public static Vector strokes = null;
    @SuppressLint("StaticFieldLeak")
    public MultiItemAdapter optionsAdapter;
    /**
     * Read from the iFrom extra; on save it decides whether EditorActivity is also started.
     */
    public boolean fromHome;
    public RecyclerView optionsList, colorList;
    public View markerView;
    public j_2 refreshTask;

    /**
     * Draws the bitmap through a saturation-0 color matrix onto a new bitmap of the same size.
     * ARGB_4444 keeps 4 bits per channel, so the gray copy has 16 levels per channel instead of
     * 256.
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width = bmpOriginal.getWidth();
        int height = bmpOriginal.getHeight();

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

    @Override
    public final void onColorSelected(ColorItem colorItem) {
        // Starts again from the gray copy of sourceBitmap, so picking red and then blue gives a
        // plain blue tint rather than red times blue.
        filteredBitmap = toGrayscale(sourceBitmap);
        Canvas canvas = new Canvas(filteredBitmap);
        Paint paint = new Paint();
        // Each channel is scaled by the picked color's component over 256. For 0xFF8040C0, a gray
        // pixel of 200 becomes 100 red, 50 green and 150 blue, with alpha scaled by 255/256.
        ColorMatrix filterMatrix = new ColorMatrix(new float[]{
                Color.red(colorItem.color) / 256.0F, 0, 0, 0, 0,	//R
                0, Color.green(colorItem.color) / 256.0F, 0, 0, 0,	//G
                0, 0, Color.blue(colorItem.color) / 256.0F, 0, 0,	//B
                0, 0, 0, Color.alpha(colorItem.color) / 256.0F, 0, //A
        });

        paint.setColorFilter(new ColorMatrixColorFilter(filterMatrix));
        canvas.drawBitmap(filteredBitmap, 0, 0, paint);
        splashView.displayBitmap = filteredBitmap;
        splashView.viewMatrix.getValues(splashView.matrixValues);
        splashView.applyBitmap();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setupToolbar();

        // getExtras() is used without a check, so the starting intent must carry extras; a missing
        // iFrom key reads as false.
        fromHome = getIntent().getExtras().getBoolean("iFrom");
        strokes = new Vector();
        splashView = findViewById(R.id.blurry);

        // If the shared slot is empty, sourceBitmap keeps whatever an earlier instance stored, and
        // toGrayscale below needs it to be non-null.
        Bitmap d = m0_2.o;
        if (d != null)
            sourceBitmap = d;

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        filteredBitmap = toGrayscale(sourceBitmap);
        markerView = findViewById(R.id.viewID);
        sizeSeekBar = findViewById(R.id.sbSize);
        offsetSeekBar = findViewById(R.id.sbOffset);
        opacitySeekBar = (SeekBar) findViewById(R.id.sbOpacity);
        // Size and opacity run from 0 to 255 and offset from 0 to 100, with offset starting at its
        // midpoint.
        sizeSeekBar.setMax(255);
        opacitySeekBar.setMax(255);
        offsetSeekBar.setMax(100);
        offsetSeekBar.setProgress(50);
        // Initial positions are set before the listeners are attached, so these setProgress calls
        // never reach onProgressChanged.
        sizeSeekBar.setProgress((int) splashView.brushSize);
        opacitySeekBar.setProgress(splashView.alpha);
        sizeSeekBar.setOnSeekBarChangeListener(this);
        opacitySeekBar.setOnSeekBarChangeListener(this);
        offsetSeekBar.setOnSeekBarChangeListener(this);
        splashView.setup();

        brushView = findViewById(R.id.brush);
        // The preview radius is a fraction of the slider range; for example, progress 51 of 255
        // gives 0.2.
        brushView.setShapeRadiusRatio((float) sizeSeekBar.getProgress() / sizeSeekBar.getMax());
        Handler refreshHandler = new Handler();
        // The task is kept in refreshTask and posted once to a handler on the main thread.
        refreshHandler.post(this.refreshTask = new j_2(this, 12, refreshHandler));

        colorList = findViewById(R.id.rvColor);
        AppUtils.setLinearLayoutManager(0, colorList);
        colorList.setAdapter(new ColorAdapter(this, false, this));

        optionsList = findViewById(R.id.rvOptions);
        AppUtils.setLinearLayoutManager(0, optionsList);
        optionsList.setHasFixedSize(true);
        optionsAdapter = new MultiItemAdapter(this, Config.eTool(this, R.array.spIcon, R.array.spTitle), new TaggedCallback(15, this));
        optionsList.setAdapter(optionsAdapter);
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
            // A null output leaves the bitmap already in m0_2.o untouched.
            if (splashView.outputBitmap != null)
                m0_2.o = splashView.outputBitmap;
            Intent returnIntent = new Intent(ColorActivity.this, EditorActivity.class);
            returnIntent.putExtra("done", "done");
            setResult(Activity.RESULT_OK, returnIntent);
            // When opened from home, EditorActivity is also started with the same intent;
            // otherwise the caller only receives the result.
            if (fromHome) {
                startActivity(returnIntent);
                finish();
            } else {
                finish();
            }
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // In the opacity branch, the preview is drawn as an outline at the slider's alpha.
        if (seekBar.getId() == R.id.sbOpacity) {
            brushView.filled = false;
            brushView.setShapeRadiusRatio(splashView.brushSize);
            ((Paint) brushView.shapeHolder.b).setAlpha(opacitySeekBar.getProgress());
            brushView.invalidate();
            // splashView gets the progress plus 15, so progress 0 gives 15 and progress 100 gives
            // 115.
            splashView.alpha = i + 15;
            splashView.updateBrush();
        } else if (seekBar.getId() == R.id.sbSize) {
            Log.wtf("radious :", sizeSeekBar.getProgress() + "");
            // The +10 keeps a minimum radius. Progress 0 still yields 10/scale, and progress
            // 90 yields 100/scale.
            splashView.brushSize = (float) (sizeSeekBar.getProgress() + 10) / splashView.scale;
            splashView.updateBrush();
            // After a size change, the preview is drawn filled and fully opaque, unlike in the
            // opacity branch.
            brushView.filled = true;
            ((Paint) brushView.shapeHolder.b).setAlpha(255);
            brushView.setShapeRadiusRatio(splashView.brushSize);
            brushView.invalidate();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Only the size slider toggles the preview's visibility; the opacity and offset sliders
        // never show or hide it.
        if (seekBar.getId() == R.id.sbSize) {
            brushView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.sbSize) {
            brushView.setVisibility(View.GONE);
        }
    }
}
