/*
 * Lets the user pick an effect for the shared image and shows the result in a brush-driven blur
 * view. onCreate takes the shared bitmap from m0_2.o as originalBitmap, seeds the seek bars from
 * blurView, pre-blurs a copy and fills two recyclers, one of them from blur.json. Choosing an
 * option in onPositionSelected builds a processed bitmap from originalBitmap, or starts a task,
 * and hands the bitmap to blurView. It then rebinds the seek-bar listeners with an index tied to
 * that option. Saving writes blurView.workingBitmap back to m0_2.o and returns a done result.
 */
package com.AI.photoEditor.removeBg.activities;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.Editor.BlurBrushView;
import com.AI.photoEditor.removeBg.Editor.BlurView;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.Datum;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.play.core.assetpacks.m0_2;

import app.listener.OnPositionSelectedListener;

import app.listener.OnIndexChangedListener;

import imaging.AssetUtils;

import filters.FilterProcessor;

import app.drawing.ScaledPoint;

import processor.EffectProcessor;

import params.EffectParams;

import app.style.StyleSpec;

import app.textedit.MultiTypeWrapper;

import app.ui.BaseActivity;
import app.listeners2.BlurToggleListener;
import app.listeners2.BlurSeekListener;
import app.listeners2.SleepAsyncTask;
import app.listeners2.BlurTask;

import app.adapter.MultiItemAdapter;
import app.adapter.ItemAdapter;

import imaging.AssetUtils;

import app.listeners2.AppUtils;

import app.listeners2.BlurBrushSeekListener;

public class BlurActivity extends BaseActivity implements OnPositionSelectedListener, OnIndexChangedListener {

    /**
     * Static fields are shared by every instance; onDestroy nulls most of them only when blurView
     * still matches this instance's own layout view.
     */
    public static BlurView blurView;
    /**
     * Pre-blurred copy of originalBitmap, computed once in onCreate at blurView.patchSize.
     */
    public static Bitmap blurredBitmap;
    public static BlurBrushView brushView;
    public static SeekBar blurSeekBar;
    /**
     * originalBitmap is only replaced when m0_2.o is non-null, so otherwise the previous static
     * value stays in use; thumbBitmap is a 120x120 copy of a drawable.
     */
    public static Bitmap originalBitmap, thumbBitmap;
    public static int screenWidth;
    public static SeekBar sizeSeekBar;
    public static SeekBar offsetSeekBar;
    /**
     * Starts true; onAdjustSelected clears it on the first call, and so does position 0, after
     * which the iConfig panel is not hidden again by onAdjustSelected.
     */
    public boolean isConfigShown = true;
    public boolean fromHome;
    public RingModel ringModel = null;
    /**
     * Replaced by a fresh EffectProcessor each time position 4 or 6 is chosen.
     */
    public EffectProcessor imageEditor;
    public ImageView offsetImage;
    public RecyclerView blurRecycler;
    public RecyclerView optionsRecycler;
    public MultiItemAdapter toolAdapter;

    // Returns a copy with the RGB channels inverted; alpha is kept.
    public static Bitmap invertBitmap(Bitmap bitmap) {
        // Each colour channel becomes 255 minus its value and the alpha row passes alpha through,
        // so pixel (10, 200, 255) at alpha 128 becomes (245, 55, 0) at alpha 128.
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                -1.0f, 0.0f, 0.0f, 0.0f, 255.0f,
                0.0f, -1.0f, 0.0f, 0.0f, 255.0f,
                0.0f, 0.0f, -1.0f, 0.0f, 255.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        }));
        // Drawing onto a new ARGB_8888 bitmap of the same size leaves the source bitmap unchanged.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(colorFilter);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return createBitmap;
    }

    /**
     * The blur bar gets a BlurSeekListener carrying the given index, while the offset and size
     * bars get BlurBrushSeekListener with fixed indices 0 and 1, rebuilt on every call.
     */
    public final void setSeekBarListeners(final int position) {
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener(this, position));
        offsetSeekBar.setOnSeekBarChangeListener(new BlurBrushSeekListener(this, 0));
        sizeSeekBar.setOnSeekBarChangeListener(new BlurBrushSeekListener(this, 1));
    }

    /**
     * Branches on the chosen option; positions outside 0 to 9 do nothing. Most branches follow one
     * sequence: set touchMode to 0, replace sourceBitmap, then call refreshMatrixValues and
     * updateShader in that order. The listener index passed at the end is one less than the
     * position for 1 to 9, and 9 for position 0.
     */
    @Override
    public final void onPositionSelected(final int position) {
        Bitmap launchEffect;
        // Position 0 restores the unprocessed originalBitmap and swaps the iConfig panel for the
        // iBlur panel.
        if (position == 0) {
            blurView.touchMode = 0;
            blurView.sourceBitmap = originalBitmap;
            blurView.refreshMatrixValues();
            blurView.updateShader();
            int i = 9;
            isConfigShown = false;
            findViewById(R.id.iConfig).setVisibility(View.INVISIBLE);
            findViewById(R.id.iBlur).setVisibility(View.VISIBLE);
            setSeekBarListeners(i);
        } else if (position == 1) {
            // Positions 1 and 2 leave blurView untouched here and hand the work to a BlurTask,
            // whose second argument is 0 or 1.
            new BlurTask(this, 0, 0).execute(new Void[0]);
            setSeekBarListeners(0);
        } else if (position == 2) {
            new BlurTask(this, 1, 0).execute(new Void[0]);
            setSeekBarListeners(1);
        } else if (position == 3) {
            // Position 3 applies AssetUtils.apply with mode 18 at the current blur progress, then
            // starts a SleepAsyncTask with the argument "4".
            Bitmap bitmap = AssetUtils.apply(originalBitmap, 18, blurSeekBar.getProgress(), 0, 0);
            blurView.touchMode = 0;
            blurView.sourceBitmap = bitmap;
            blurView.refreshMatrixValues();
            blurView.updateShader();
            new SleepAsyncTask(this).execute(new String[]{String.valueOf(4)});
            setSeekBarListeners(2);
        } else if (position == 4) {
            // Positions 4 and 6 differ only in the EffectParams type, 1 here and 0 there; the
            // level is the current blur progress.
            EffectProcessor processor = new EffectProcessor(this);
            imageEditor = processor;
            processor.setImage(originalBitmap);
            EffectParams effectAdjuster = new EffectParams(1);
            effectAdjuster.setLevel(blurSeekBar.getProgress());
            imageEditor.setFilter(effectAdjuster);
            blurView.touchMode = 0;
            blurView.sourceBitmap = imageEditor.getFilteredBitmap();
            blurView.refreshMatrixValues();
            blurView.updateShader();
            setSeekBarListeners(3);
        } else if (position == 5) {
            blurView.touchMode = 0;
            launchEffect = originalBitmap;
            // Each step is built through a MultiTypeWrapper whose target is cast to ScaledPoint.
            // With blur progress 30, the first step gets Y 30 and the second gets Y 50 with scale
            // 24. FilterProcessor.process then applies the array in order to originalBitmap.
            ScaledPoint[] effects = new ScaledPoint[3];
            MultiTypeWrapper first = new MultiTypeWrapper(2, (StyleSpec) null);
            first.setX(48.0f);
            first.setY(blurSeekBar.getProgress());
            effects[0] = (ScaledPoint) first.target;
            MultiTypeWrapper second = new MultiTypeWrapper(2, (StyleSpec) null);
            second.setX(48.0f);
            second.setScale(24.0f);
            second.setY(blurSeekBar.getProgress() + 20);
            effects[1] = (ScaledPoint) second.target;
            MultiTypeWrapper third = new MultiTypeWrapper(1, (StyleSpec) null);
            third.setX(8.0f);
            third.setY(6.0f);
            effects[2] = (ScaledPoint) third.target;
            blurView.sourceBitmap = FilterProcessor.process(launchEffect, effects);
            blurView.refreshMatrixValues();
            blurView.updateShader();
            setSeekBarListeners(4);
        } else if (position == 6) {
            EffectProcessor processor = new EffectProcessor(this);
            this.imageEditor = processor;
            processor.setImage(originalBitmap);
            EffectParams effectAdjuster = new EffectParams(0);
            effectAdjuster.setLevel(blurSeekBar.getProgress());
            this.imageEditor.setFilter(effectAdjuster);
            blurView.touchMode = 0;
            blurView.sourceBitmap = this.imageEditor.getFilteredBitmap();
            blurView.refreshMatrixValues();
            blurView.updateShader();
            setSeekBarListeners(5);
        } else if (position == 7) {
            blurView.touchMode = 0;
            launchEffect = originalBitmap;
            // Position 7 uses two type-1 steps, both with X 24 and scale set to the blur progress;
            // only the second also gets Y 9.
            ScaledPoint[] effects = new ScaledPoint[2];
            MultiTypeWrapper first = new MultiTypeWrapper(1, (StyleSpec) null);
            first.setX(24.0f);
            first.setScale(blurSeekBar.getProgress());
            effects[0] = (ScaledPoint) first.target;
            MultiTypeWrapper second = new MultiTypeWrapper(1, (StyleSpec) null);
            second.setX(24.0f);
            second.setY(9.0f);
            second.setScale(blurSeekBar.getProgress());
            effects[1] = (ScaledPoint) second.target;
            blurView.sourceBitmap = FilterProcessor.process(launchEffect, effects);
            blurView.refreshMatrixValues();
            blurView.updateShader();
            setSeekBarListeners(6);
        } else if (position == 8) {
            blurView.touchMode = 0;
            launchEffect = originalBitmap;
            // Position 8 alternates type 3 and type 1 steps. The third and fourth steps set scale
            // to 0 and write the blur progress straight into the target's strength field.
            ScaledPoint[] effects = new ScaledPoint[4];
            MultiTypeWrapper first = new MultiTypeWrapper(3, (StyleSpec) null);
            first.setX(32.0f);
            effects[0] = (ScaledPoint) first.target;
            MultiTypeWrapper second = new MultiTypeWrapper(1, (StyleSpec) null);
            second.setX(32.0f);
            second.setScale(blurSeekBar.getProgress());
            effects[1] = (ScaledPoint) second.target;
            MultiTypeWrapper third = new MultiTypeWrapper(3, (StyleSpec) null);
            third.setX(32.0f);
            third.setScale(0.0f);
            ((ScaledPoint) third.target).strength = blurSeekBar.getProgress();
            effects[2] = (ScaledPoint) third.target;
            MultiTypeWrapper fourth = new MultiTypeWrapper(1, (StyleSpec) null);
            fourth.setX(16.0f);
            fourth.setY(blurSeekBar.getProgress());
            fourth.setScale(0.0f);
            ((ScaledPoint) fourth.target).strength = blurSeekBar.getProgress();
            effects[3] = (ScaledPoint) fourth.target;
            blurView.sourceBitmap = FilterProcessor.process(launchEffect, effects);
            blurView.refreshMatrixValues();
            blurView.updateShader();
            setSeekBarListeners(7);
        } else if (position == 9) {
            // Position 9 shows an inverted copy, and originalBitmap keeps its colours for later
            // options.
            Bitmap invertImageFagment = invertBitmap(originalBitmap);
            blurView.touchMode = 0;
            blurView.sourceBitmap = invertImageFagment;
            blurView.refreshMatrixValues();
            blurView.updateShader();
            setSeekBarListeners(8);
        }
    }

    @Override
    public final void onAdjustSelected(int i) {
        // Only the first call after the panel is shown switches panels; later calls change
        // nothing.
        if (isConfigShown) {
            isConfigShown = false;
            findViewById(R.id.iConfig).setVisibility(View.INVISIBLE);
            Config.iVisible(findViewById(R.id.iBlur));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        prepareWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur);
        setupToolbar();
        getIntent().getStringExtra(Constants.OPEN);
        // getExtras() is dereferenced directly, so the launching intent must carry extras; iFrom
        // decides how saving finishes.
        fromHome = getIntent().getExtras().getBoolean("iFrom");
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // Display width in pixels, kept in a static field.
        screenWidth = point.x;
        blurView = (BlurView) findViewById(R.id.blurry);
        Bitmap bitmap = m0_2.o;
        if (!(bitmap == null)) {
            originalBitmap = bitmap;
        }
        offsetImage = (ImageView) findViewById(R.id.iOffset);
        blurRecycler = (RecyclerView) findViewById(R.id.rvBlur);
        sizeSeekBar = (SeekBar) findViewById(R.id.sbSize);
        blurSeekBar = (SeekBar) findViewById(R.id.sbBlur);
        offsetSeekBar = (SeekBar) findViewById(R.id.sbOffset);
        brushView = (BlurBrushView) findViewById(R.id.brush);
        // The blur bar starts at blurView.patchSize. The brush radius ratio is the size bar's
        // progress over its max, e.g. 25 of 100 gives 0.25. The size bar then takes brushWidth
        // truncated to an int.
        blurSeekBar.setProgress(blurView.patchSize);
        brushView.setShapeRadiusRatio(((float) sizeSeekBar.getProgress()) / sizeSeekBar.getMax());
        sizeSeekBar.setProgress((int) blurView.brushWidth);
        Bitmap createScaledBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hund);
        thumbBitmap = createScaledBitmap;
        // The decoded drawable is replaced by a filtered 120x120 scaled copy.
        thumbBitmap = Bitmap.createScaledBitmap(createScaledBitmap, 120, 120, true);
        Application application = getApplication();
        // The blur is computed once at the starting patch size; initDrawing runs after
        // blurredBitmap and originalBitmap are set.
        blurredBitmap = AssetUtils.blurBitmap(originalBitmap, blurView.patchSize, application);
        blurView.initDrawing();
        try {
            // blur.json, read through Config.iResource, is parsed with Gson into a RingModel; a
            // failure is only printed, and ringModel stays null.
            ringModel = new com.google.gson.Gson().fromJson(Config.iResource(this, "blur.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("ContentValues", "onCreate: iClicked " + ringModel.getData());
        // The first Datum of the parsed data feeds the blur list, and clearSelection leaves no
        // item selected at start.
        ItemAdapter itemAdapter = new ItemAdapter(this, (Datum) ringModel.getData().get(0), R.drawable.iv_eraser, false, this, this, 0);
        blurRecycler.setAdapter(itemAdapter);
        itemAdapter.clearSelection();
        // optionsRecycler is assigned inside the call, so it is set before AppUtils receives it
        // with 0.
        AppUtils.setLinearLayoutManager(0, optionsRecycler = (RecyclerView) findViewById(R.id.rvOptions));
        optionsRecycler.setHasFixedSize(true);
        // The tool entries come from the bluIcon and bluTitle arrays; the o3_2 callback receives
        // this activity, itemAdapter and 14.
        MultiItemAdapter multiAdapter = new MultiItemAdapter(this, Config.eTool(this, R.array.bluIcon, R.array.bluTitle), new o3_2(this, itemAdapter, 14));
        toolAdapter = multiAdapter;
        optionsRecycler.setAdapter(multiAdapter);
        findViewById(R.id.ivClose).setOnClickListener(new BlurToggleListener(this));
    }

    @Override
    protected void onDestroy() {
        // Release the shared views and bitmaps only if they still belong to this instance.
        if (blurView != null && blurView == findViewById(R.id.blurry)) {
            blurView = null;
            brushView = null;
            blurSeekBar = null;
            sizeSeekBar = null;
            offsetSeekBar = null;
            blurredBitmap = null;
            thumbBitmap = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The menu item with this numeric id behaves like the back button.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        } else if (menuItem.getItemId() != R.id.mSave) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            // A null workingBitmap leaves m0_2.o unchanged, so the previously shared image stays.
            Bitmap bitmap = blurView.workingBitmap;
            if (!(bitmap == null)) {
                m0_2.o = bitmap;
            }
            Intent intent = new Intent(this, EditorActivity.class);
            intent.putExtra("done", "done");
            // Result code -1 carries the done extra back to the caller.
            setResult(-1, intent);
            // Both paths return the done extra as the result; a new EditorActivity is started only
            // when the screen was opened from Home.
            if (fromHome) {
                startActivity(intent);
                finish();
            } else {
                finish();
            }
            return true;
        }
    }
}
