/*
 * Turns the photo from m0_2.o into a sketch preview: an x_2 built on an o3_2 over that bitmap
 * returns, from sketchFilter.j, the bitmap shown in a zoomable PhotoView. onCreate renders
 * position 0 first, then fills the style list from sketch.json and attaches the compare-button and
 * opacity seek bar listeners. Each style pick resets the seek bar to 100 and re-renders, and
 * saving writes the displayed bitmap back to m0_2.o before returning RESULT_OK.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SeekBar;

import androidx.appcompat.widget.x_2;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.loading.LoadingView;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.play.core.assetpacks.m0_2;
import com.google.gson.Gson;

import app.adapter.ItemAdapter;
import app.listener.OnPositionSelectedListener;
import app.listeners2.AppUtils;
import app.ui.BaseActivity;
import common.OverlaySeekBarListener;
import app.listeners2.SketchTouchListener;

public class SketchActivity extends BaseActivity implements OnPositionSelectedListener {


    public static final int defaultValue = 0;
    public final int maxProgress = 100;
    public x_2 sketchFilter;
    public Bitmap originalBitmap;
    /**
     * Touch listener for the compare button, built with defaultValue 0 and this activity.
     */
    public final SketchTouchListener compareTouchListener = new SketchTouchListener(defaultValue, this);
    /**
     * Last picked style position, passed as the first argument to sketchFilter.j; it starts at 0.
     */
    public int progress = 0;
    public PhotoView photoView;
    public SeekBar opacitySeekBar;
    public RecyclerView sketchList;
    public LoadingView loadingView;
    public boolean fromHome;
    public RingModel ringModel = null;
    public Bitmap sketchBitmap;

    @Override
    public final void onPositionSelected(int pos) {
        // The seek bar returns to 100 on every pick and the bitmap is rebuilt with that maximum.
        // Example: picking position 3 calls j(3, 100) and shows the result.
        progress = pos;
        opacitySeekBar.setMax(maxProgress);
        opacitySeekBar.setProgress(maxProgress);
        sketchBitmap = sketchFilter.j(progress, maxProgress);
        photoView.setImageBitmap(sketchBitmap);

    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        prepareWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sketch);
        setupToolbar();
        String stringExtra = getIntent().getStringExtra(Constants.OPEN);
        fromHome = getIntent().getExtras().getBoolean("iFrom");
        // When m0_2.o is null, originalBitmap stays null for this new instance and the filter
        // below is built on null.
        if (m0_2.o != null)
            originalBitmap = m0_2.o;
        photoView = (PhotoView) findViewById(R.id.ivMain);
        photoView.setImageBitmap(originalBitmap);
        findViewById(R.id.ivCompare).setOnTouchListener(compareTouchListener);
        o3_2 b = new o3_2(this,11,originalBitmap);
        sketchFilter = new x_2(b);
        opacitySeekBar = (SeekBar) findViewById(R.id.sbOpacity);
        sketchList = (RecyclerView) findViewById(R.id.rvSketch);
        loadingView = (LoadingView) findViewById(R.id.iView);
        AppUtils.setLinearLayoutManager(0, sketchList);
        sketchList.setHasFixedSize(true);


        // Initial render uses progress 0 at the full 100, the same as picking position 0.
        opacitySeekBar.setMax(maxProgress);
        opacitySeekBar.setProgress(maxProgress);
        sketchBitmap = this.sketchFilter.j(this.progress, maxProgress);
        this.photoView.setImageBitmap(sketchBitmap);
        try {
            ringModel = new Gson().fromJson(Config.iResource(this, "sketch.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("ContentValues", "onCreate: iClicked " + ringModel.getData());
        ItemAdapter adapter3 = new ItemAdapter(this, ringModel.getData().get(0), R.drawable.iv_none, true, this, null, 0);
        sketchList.setAdapter(adapter3);
        // No style is highlighted at start even though position 0 is already rendered.
        adapter3.clearSelection();
        opacitySeekBar.setOnSeekBarChangeListener(new OverlaySeekBarListener(this,5));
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
        }
        if (menuItem.getItemId() == R.id.mSave) {
            // Takes whatever bitmap was last set on the view; setImageBitmap wraps it in a
            // BitmapDrawable, which is what makes the cast hold.
            Bitmap bitmap = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
            if (bitmap != null) {
                m0_2.o = bitmap;
            }
            Intent intent = new Intent(SketchActivity.this, EditorActivity.class);
            intent.putExtra("done", "done");
            // The result is always set; when opened from home, the editor is also started directly
            // with the same intent.
            setResult(RESULT_OK, intent);
            if (fromHome) {
                startActivity(intent);
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
