/*
 * Hosts a mirror editor: a MirrorView sized to the screen is added on top of the activity layout
 * and redrawn each time a list item is picked. onCreate measures the screen and takes the shared
 * bitmap from m0_2.o when it is set. It then parses m2d.json and m3d.json into RingModel lists and
 * wires two horizontal lists whose ItemAdapters receive the activity as their
 * OnPositionSelectedListener. The mode field decides how a selected position is read: in mode 1 it
 * is a plain mirror layout with no frame, and in mode 2 it goes to loadResourceBitmap, which pairs
 * a layout with a framed drawable. Saving is handed to SaveMirrorTask from the toolbar menu.
 */
package com.AI.photoEditor.removeBg.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.google.android.play.core.assetpacks.m0_2;
import com.google.gson.Gson;

import app.listener.OnPositionSelectedListener;

import app.listeners2.AppUtils;
import app.ui.BaseActivity;
import app.listeners2.MirrorView;
import common.SaveMirrorTask;

import app.adapter.ItemAdapter;
import app.adapter.MultiItemAdapter;

public class MirrorActivity extends BaseActivity implements OnPositionSelectedListener {
    /**
     * Static, so it outlives this instance; onCreate fills it from m0_2.o only when that is
     * non-null and otherwise keeps any earlier value.
     */
    public static Bitmap sourceBitmap;
    /**
     * Frame drawables indexed 0–23 by loadResourceBitmap, which also derives mirrorMode from the
     * same index; repeated ids let neighbouring indices show one drawable under different modes,
     * e.g. 0 and 1 both use imd_1 with modes 0 and 1.
     */
    public final int[] imageResIds = {R.drawable.imd_1, R.drawable.imd_1, R.drawable.imd_2,
            R.drawable.imd_2, R.drawable.imd_3, R.drawable.imd_3, R.drawable.imd_4,
            R.drawable.imd_4, R.drawable.imd_5, R.drawable.imd_5, R.drawable.imd_6,
            R.drawable.imd_6, R.drawable.imd_7, R.drawable.imd_7, R.drawable.imd_8,
            R.drawable.imd_8, R.drawable.imd_9, R.drawable.imd_10, R.drawable.imd_10,
            R.drawable.imd_9, R.drawable.imd_10, R.drawable.imd_10, R.drawable.imd_9,
            R.drawable.imd_9};
    public RecyclerView styleRecyclerView;
    public RecyclerView optionsRecyclerView;
    /**
     * Filled in onCreate from DisplayMetrics, falling back to the Display size when a metric is
     * zero or negative; both values go to every setupMirror call.
     */
    public int screenHeight;
    public int screenWidth;
    public MirrorView mirrorView;
    /**
     * Parsed from m2d.json in onCreate and left null if parsing throws; its first data entry feeds
     * the style list.
     */
    public RingModel model2d = null;
    /**
     * Parsed from m3d.json; its first data entry feeds the second ItemAdapter built in onCreate.
     */
    public RingModel model3d = null;
    public boolean fromHome;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix scaleMatrix = new Matrix();
    public final Matrix rotateMatrix = new Matrix();
    public final Matrix translateMatrix = new Matrix();
    public final float defaultBrushSize = 16.0f;
    public final float defaultStrokeWidth = 16.0f;
    /**
     * Selects how onPositionSelected reads a position: 1 means a mirror layout index, 2 a frame
     * index; onCreate resets it to 1, and any other value makes selections do nothing.
     */
    public int mode = 1;

    /**
     * Sets mirrorMode from index, re-lays out the mirror, then decodes imageResIds[index] into
     * frameBitmap and requests a redraw. Indices 16–19 keep their value as the mode, 20–23 map to
     * 16–19 (21 gives 17), and below 16 even indices give mode 0 and odd ones mode 1 (6 gives 0, 7
     * gives 1). setupMirror runs before the decode and is passed false, unlike the frameless
     * layouts in onPositionSelected.
     */
    public final void loadResourceBitmap(int index) {
        mirrorView.frameEnabled = true;
        if (index > 15 && index < 20) {
            mirrorView.mirrorMode = index;
        } else if (index > 19) {
            mirrorView.mirrorMode = index - 4;
        } else if (index % 2 == 0) {
            mirrorView.mirrorMode = 0;
        } else {
            mirrorView.mirrorMode = 1;
        }
        mirrorView.setupMirror(screenWidth, screenHeight, false);
        int n = imageResIds[index];
        Log.e("MirrorActivity", "loadInBitmap");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A new target bitmap is made only when there is none or it was recycled; otherwise the
        // previous frame bitmap is handed back to the decoder for reuse.
        if (mirrorView.frameBitmap == null || mirrorView.frameBitmap.isRecycled()) {
            // Only read the size, then allocate a mutable bitmap that later decodes can reuse
            options.inJustDecodeBounds = true;
            options.inMutable = true;
            BitmapFactory.decodeResource(getResources(), n, options);
            mirrorView.frameBitmap = Bitmap.createBitmap(options.outWidth,
                    options.outHeight, Bitmap.Config.ARGB_8888);
        }
        // The bounds-only flag must be cleared because the same Options object may have just
        // served the size probe; without this the decode would return no pixels. Sample size 1
        // decodes at full resolution.
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        options.inBitmap = mirrorView.frameBitmap;
        // Decoding into an existing bitmap can throw, for instance when the new drawable does not
        // fit it; the fallback recycles the old bitmap and decodes a fresh one without reuse.
        try {
            mirrorView.frameBitmap = BitmapFactory.decodeResource(getResources(), n, options);
        } catch (Exception ex) {
            Log.e("MirrorActivity", ex.toString());
            if (mirrorView.frameBitmap != null && !mirrorView.frameBitmap.isRecycled()) {
                mirrorView.frameBitmap.recycle();
            }
            mirrorView.frameBitmap = BitmapFactory.decodeResource(getResources(), n);
        }
        // postInvalidate only schedules the redraw, so it can be called from any thread.
        mirrorView.postInvalidate();
    }

    /**
     * In mode 1, positions 0–14 each become mirrorMode with the frame turned off and setupMirror
     * called with true, so position 4 gives mode 4; in mode 2, positions 0–23 pass unchanged to
     * loadResourceBitmap. Positions outside those ranges change nothing.
     */
    @Override
    public final void onPositionSelected(int position) {
        if (mode == 1) {
            if (position == 0) {
                mirrorView.mirrorMode = 0;
                mirrorView.frameEnabled = false;
                mirrorView.setupMirror(screenWidth, screenHeight, true);
            } else if (position == 1) {
                mirrorView.mirrorMode = 1;
                mirrorView.frameEnabled = false;
                mirrorView.setupMirror(screenWidth, screenHeight, true);
            } else if (position == 2) {
                mirrorView.mirrorMode = 2;
                mirrorView.frameEnabled = false;
                mirrorView.setupMirror(screenWidth, screenHeight, true);
            } else if (position == 3) {
                mirrorView.mirrorMode = 3;
                mirrorView.frameEnabled = false;
                mirrorView.setupMirror(screenWidth, screenHeight, true);
            } else if (position == 4) {
                mirrorView.mirrorMode = 4;
                mirrorView.frameEnabled = false;
                mirrorView.setupMirror(screenWidth, screenHeight, true);
            } else if (position == 5) {
                mirrorView.mirrorMode = 5;
                mirrorView.frameEnabled = false;
                mirrorView.setupMirror(screenWidth, screenHeight, true);
            } else if (position == 6) {
                mirrorView.mirrorMode = 6;
                mirrorView.frameEnabled = false;
                mirrorView.setupMirror(screenWidth, screenHeight, true);
            } else if (position == 7) {
                mirrorView.mirrorMode = 7;
                mirrorView.frameEnabled = false;
                mirrorView.setupMirror(screenWidth, screenHeight, true);
            } else if (position == 8) {
                mirrorView.mirrorMode = 8;
                mirrorView.frameEnabled = false;
                mirrorView.setupMirror(screenWidth, screenHeight, true);
            } else if (position == 9) {
                mirrorView.mirrorMode = 9;
                mirrorView.frameEnabled = false;
                mirrorView.setupMirror(screenWidth, screenHeight, true);
            } else if (position == 10) {
                mirrorView.mirrorMode = 10;
                mirrorView.frameEnabled = false;
                mirrorView.setupMirror(screenWidth, screenHeight, true);
            } else if (position == 11) {
                mirrorView.mirrorMode = 11;
                mirrorView.frameEnabled = false;
                mirrorView.setupMirror(screenWidth, screenHeight, true);
            } else if (position == 12) {
                mirrorView.mirrorMode = 12;
                mirrorView.frameEnabled = false;
                mirrorView.setupMirror(screenWidth, screenHeight, true);
            } else if (position == 13) {
                mirrorView.mirrorMode = 13;
                mirrorView.frameEnabled = false;
                mirrorView.setupMirror(screenWidth, screenHeight, true);
            } else if (position == 14) {
                mirrorView.mirrorMode = 14;
                mirrorView.frameEnabled = false;
                mirrorView.setupMirror(screenWidth, screenHeight, true);
            }

        } else if (mode == 2) {
            if (position == 0) {
                loadResourceBitmap(0);
            } else if (position == 1) {
                loadResourceBitmap(1);
            } else if (position == 2) {
                loadResourceBitmap(2);
            } else if (position == 3) {
                loadResourceBitmap(3);
            } else if (position == 4) {
                loadResourceBitmap(4);
            } else if (position == 5) {
                loadResourceBitmap(5);
            } else if (position == 6) {
                loadResourceBitmap(6);
            } else if (position == 7) {
                loadResourceBitmap(7);
            } else if (position == 8) {
                loadResourceBitmap(8);
            } else if (position == 9) {
                loadResourceBitmap(9);
            } else if (position == 10) {
                loadResourceBitmap(10);
            } else if (position == 11) {
                loadResourceBitmap(11);
            } else if (position == 12) {
                loadResourceBitmap(12);
            } else if (position == 13) {
                loadResourceBitmap(13);
            } else if (position == 14) {
                loadResourceBitmap(14);
            } else if (position == 15) {
                loadResourceBitmap(15);
            } else if (position == 16) {
                loadResourceBitmap(16);
            } else if (position == 17) {
                loadResourceBitmap(17);
            } else if (position == 18) {
                loadResourceBitmap(18);
            } else if (position == 19) {
                loadResourceBitmap(19);
            } else if (position == 20) {
                loadResourceBitmap(20);
            } else if (position == 21) {
                loadResourceBitmap(21);
            } else if (position == 22) {
                loadResourceBitmap(22);
            } else if (position == 23) {
                loadResourceBitmap(23);
            }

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

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Screen size is read before MirrorView is built, because the view's constructor and every
        // later setupMirror call take these values.
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        Display display = getWindowManager().getDefaultDisplay();
        int displayWidth = display.getWidth();
        int displayHeight = display.getHeight();

        // DisplayMetrics can report zero here; the older Display getters then supply the dimension
        // instead.
        if (screenWidth <= 0) {
            screenWidth = displayWidth;
        }
        if (screenHeight <= 0) {
            screenHeight = displayHeight;
        }
        setContentView(R.layout.activity_mirror);
        getIntent().getStringExtra(Constants.OPEN);

        // getExtras() must return extras, so callers have to start this activity with a bundle; a
        // missing iFrom key reads as false.
        fromHome = getIntent().getExtras().getBoolean("iFrom");
        setupToolbar();
        if (m0_2.o != null) {
            sourceBitmap = m0_2.o;
        }

        // Added after the layout is inflated, the view is drawn above its siblings, which is why
        // the footer and toolbar are brought to the front next.
        mirrorView = new MirrorView(this, this, screenWidth, screenHeight);
        ((RelativeLayout) findViewById(R.id.layout_mirror_activity)).addView(mirrorView);
        findViewById(R.id.mirror_footer).bringToFront();
        findViewById(R.id.toolbar).bringToFront();
        optionsRecyclerView = findViewById(R.id.rvOptions);

        // Parse errors are caught and only printed, leaving the failed model null.
        try {
            model2d = new Gson().fromJson(Config.iResource(this, "m2d.json"), RingModel.class);
            model3d = new Gson().fromJson(Config.iResource(this, "m3d.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("MirrorActivity", "onCreate: iClicked " + model2d.getData());
        Log.e("MirrorActivity", "onCreate: iClicked " + model3d.getData());
        mode = 1;
        styleRecyclerView = findViewById(R.id.recyclerViewStyle);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the normal item order.
        styleRecyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // Both style adapters show the first data entry of their model; only the 2D one is
        // attached to the list here, and both are passed to the listener of the options adapter
        // below.
        ItemAdapter styleAdapter = new ItemAdapter(this, model2d.getData().get(0), 0, true, this, null, 0);
        styleRecyclerView.setAdapter(styleAdapter);
        styleAdapter.clearSelection();
        ItemAdapter style3dAdapter = new ItemAdapter(this, model3d.getData().get(0), 0, true, this, null, 0);
        style3dAdapter.clearSelection();

        AppUtils.setLinearLayoutManager(0, optionsRecyclerView);
        optionsRecyclerView.setHasFixedSize(true);

        // The options row is built from the mirrorIcon and mirrorTitle arrays; its listener
        // receives the activity and both style adapters.
        MultiItemAdapter offAdapter = new MultiItemAdapter(this, Config.eTool(this, R.array.mirrorIcon, R.array.mirrorTitle), new androidx.activity.result.d_2(this, styleAdapter, style3dAdapter, 14));
        optionsRecyclerView.setAdapter(offAdapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like back, which only finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            mirrorView.getClass();
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.mSave) {
            // Saving runs in SaveMirrorTask, which is given the activity; the save item comes from
            // menu_saved, inflated in onCreateOptionsMenu.
            new SaveMirrorTask(this).execute();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
