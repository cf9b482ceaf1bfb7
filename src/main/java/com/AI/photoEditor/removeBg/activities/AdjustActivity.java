/*
 * Shows the bitmap read from the static m0_2.o in a GPUImageView and offers a horizontal list of
 * eleven adjustment tools. Each tool edit passes through applyFilter, which keeps one filter per
 * tool type in two parallel lists and rebuilds the whole GPUImageFilterGroup from them, so the
 * view always shows every adjustment so far. Saving writes the filtered bitmap back to m0_2.o,
 * sets RESULT_OK with a "done" intent and finishes. When fromHome is set, it also starts
 * EditorActivity.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.l2_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.AdjustModel;
import com.google.android.gms.internal.measurement.o3_2;

import app.adapter.ModelAdapter;
import app.adjust.AdjustmentBase;
import app.adjust.AdjustmentFilter;
import app.adjust.CurveControl;
import app.listener.RecyclerItemTouchListener;
import app.listeners2.AppUtils;
import app.ui.BaseActivity;

import filter.SingleValueFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;


import kotlinx.coroutines.t_2;

import ui.backdrop.AdManager;
import ui.backdrop.ThreeSeekBarFragment;

public class AdjustActivity extends BaseActivity {
    public GPUImageView gpuImageView;
    /**
     * Starts as an empty group, so onBackPressed finishes directly until the first tool edit. Each
     * applyFilter call replaces this field with a new group.
     */
    public GPUImageFilterGroup filter = new GPUImageFilterGroup(null);
    /**
     * Its value and its uniform are both reset to 0 in onCreate before any tool is used.
     */
    public final SingleValueFilter adjustState = new SingleValueFilter(0);
    public ThreeSeekBarFragment toolFragment;
    public RecyclerView toolList;
    public ModelAdapter modelAdapter;
    public ArrayList<AdjustmentBase> tools;
    /**
     * Stays null unless m0_2.o is non-null in onCreate. onCreate then reads its width and height,
     * so m0_2.o must hold a bitmap when this screen opens.
     */
    public Bitmap bitmap = null;
    public boolean fromHome;
    public boolean isProPurchased;


    /**
     * Parallel to filterValues: index i here is the tool type whose filter sits at index i there.
     * No type appears twice.
     */
    public final ArrayList<Integer> filterTypes = new ArrayList<>();
    /**
     * Raw list of the filters handed to GPUImageFilterGroup. Its order is the order in which each
     * tool type was first applied.
     */
    public final ArrayList filterValues = new ArrayList<>();


    /**
     * Folds the tool's filter into the chain before the list is shown again and toolFragment is
     * removed in a single committed transaction.
     */
    public void openToolFragment(AdjustmentBase adjustmentBase) {
        applyFilter(adjustmentBase);
        toolList.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.remove(toolFragment);
        beginTransaction.commit();
    }


    /**
     * Keeps one entry per tool type. A type already present has its filter swapped in place and
     * keeps its position in the chain; a new type is appended at the end. Either way a fresh group
     * is built from the whole list, so the view shows every adjustment made so far. Example:
     * editing types 2, 0, then 2 again leaves types [2, 0], with the newest type-2 filter first.
     */
    public void applyFilter(AdjustmentBase adjustmentBase) {
        for (int i = 0; i < filterTypes.size(); i++) {
            if (filterTypes.get(i) == adjustmentBase.selected) {
                filterValues.set(i, adjustmentBase.getFilter());
                // A new group is built rather than the old one being changed. The view receives it
                // through setFilter.
                filter = new GPUImageFilterGroup(filterValues);
                gpuImageView.setFilter(filter);
                return;
            }
        }
        filterTypes.add(adjustmentBase.selected);
        filterValues.add(adjustmentBase.getFilter());
        filter = new GPUImageFilterGroup(filterValues);
        gpuImageView.setFilter(filter);
    }




    @Override
    public void onBackPressed() {
        // A non-empty filter group detaches the adapter before the normal back handling; an empty one
        // just finishes.
        if (this.filter.getFilters().size() != 0) {
            toolList.setAdapter(null);
            super.onBackPressed();
            return;
        }
        finish();
    }


    @Override
    public void onCreate(Bundle bundle) {
        preCreate();
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_adjust);
        postCreate();
        // getExtras() must be non-null, so the starting intent has to carry extras. A missing
        // "iFrom" key reads as false.
        this.fromHome = getIntent().getExtras().getBoolean("iFrom");

        Bitmap savedBitmap;
        if ((savedBitmap = com.google.android.play.core.assetpacks.m0_2.o) != null) this.bitmap = savedBitmap;



        // The pro flag comes from the "product" key of the "iap_pref" preferences and defaults to
        // false.
        isProPurchased = this.getSharedPreferences("iap_pref", 0).getBoolean("product", false);


        FrameLayout ad = findViewById(R.id.iBanner);
        // The banner loads only when there is no active subscription, no pro purchase and no
        // premiumPurchase flag. Otherwise the container is hidden.
        if (!Constants.isSubactive && !isProPurchased) {
            if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
                AdManager.init(this);
                AdManager.showBanner(ad, this);
            } else {
                Log.e("ContentValues", "onCreate: PremiumPurchaseDOneCloseAds - banner");
                ad.setVisibility(View.GONE);
            }
        } else {
            ad.setVisibility(View.GONE);
        }

        this.toolList = this.findViewById(R.id.rvTool);
        this.gpuImageView = this.findViewById(R.id.ivMain);
        // Clears the stored value and the shader uniform together, so the filter starts from a
        // neutral 0.
        this.adjustState.value = 0.0f;
        this.adjustState.setFloat(this.adjustState.valueLocation, 0.0f);
        // The cast comes before the division to avoid integer division. A 1080×1920 bitmap gives
        // 0.5625, while int division would give 0.
        float aspectRatio = ((float) bitmap.getWidth()) / bitmap.getHeight();
        this.gpuImageView.setRatio(aspectRatio);
        // The scale type is set before setImage, so the first frame is already drawn with
        // CENTER_INSIDE.
        this.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        this.gpuImageView.setImage(bitmap);

        this.findViewById(R.id.ivCompare).setOnTouchListener(new l2_2(8, this));




        // Each AdjustmentFilter gets a type code and one to three CurveControl ranges. The eleven
        // codes here match the eleven labelled entries built on the next line.
        this.tools = new ArrayList<>(Arrays.asList(new AdjustmentBase[]{new AdjustmentFilter(2, this, new ArrayList<CurveControl>(Collections.singletonList(new CurveControl(-0.6f, 0.0f, 0.6f, 0.0f, -50.0f, 50.0f)))), new AdjustmentFilter(0, this, new ArrayList<CurveControl>(Collections.singletonList(new CurveControl(0.5f, 1.0f, 1.7000000f, 0.0f, -50.0f, 50.0f)))), new AdjustmentFilter(6, this, new ArrayList<CurveControl>(Collections.singletonList(new CurveControl(0.0f, 1.0f, 1.7000000f, 0.0f, -50.0f, 50.0f)))), new AdjustmentFilter(10, this, new ArrayList<CurveControl>(Arrays.asList(new CurveControl(3600.0f, 5550.0f, 12000.0f, 0.0f, -50.0f, 50.0f), new CurveControl(-100.0f, 0.0f, 100.0f, 0.0f, -50.0f, 50.0f)))), new AdjustmentFilter(8, this, new ArrayList<CurveControl>(Collections.singletonList(new CurveControl(-0.5f, 0.0f, 1.0f, 0.0f, -50.0f, 50.0f)))), new AdjustmentFilter(1, this, new ArrayList<CurveControl>(Collections.singletonList(new CurveControl(0.0f, 0.0f, 4.0f, 0.0f, 0.0f, 100.0f)))), new AdjustmentFilter(3, this, new ArrayList<CurveControl>(Arrays.asList(new CurveControl(1.0f, 1.0f, -0.5f, 0.0f, 0.0f, 100.0f), new CurveControl(0.0f, 0.0f, 1.5f, 0.0f, 0.0f, 100.0f)))), new AdjustmentFilter(4, this, new ArrayList<CurveControl>(Collections.singletonList(new CurveControl(0.0f, 0.0f, 355.0f, 0.0f, 0.0f, 100.0f)))), new AdjustmentFilter(5, this, new ArrayList<CurveControl>(Arrays.asList(new CurveControl(0.1f, 1.0f, 2.0f, 0.0f, -50.0f, 50.0f), new CurveControl(0.1f, 1.0f, 2.0f, 0.0f, -50.0f, 50.0f), new CurveControl(0.1f, 1.0f, 2.0f, 0.0f, -50.0f, 50.0f)))), new AdjustmentFilter(7, this, new ArrayList<CurveControl>(Collections.singletonList(new CurveControl(0.0f, 0.0f, 1.5f, 0.0f, 0.0f, 100.0f)))), new AdjustmentFilter(9, this, new ArrayList<CurveControl>(Arrays.asList(new CurveControl(0.5f, 0.5f, 0.0f, 0.0f, 0.0f, 100.0f), new CurveControl(1.7000000476837158f, 1.7000000476837158f, 0.550f, 0.0f, 0.0f, 100.0f))))}));
        ArrayList<AdjustModel> adjustModels =  new ArrayList<>(Arrays.asList(new AdjustModel[]{new AdjustModel(t_2.l(this, R.drawable.ic_brightness), getResources().getString(R.string.brightness)), new AdjustModel(t_2.l(this, R.drawable.ic_contrast), getResources().getString(R.string.contrast)), new AdjustModel(t_2.l(this, R.drawable.ic_saturation), getResources().getString(R.string.saturation)), new AdjustModel(t_2.l(this, R.drawable.ic_wb), getResources().getString(R.string.wb)), new AdjustModel(t_2.l(this, R.drawable.ic_vibrance), getResources().getString(R.string.vibrance)), new AdjustModel(t_2.l(this, R.drawable.ic_emboss), getResources().getString(R.string.emboss)), new AdjustModel(t_2.l(this, R.drawable.ic_shadow), getResources().getString(R.string.shadow)), new AdjustModel(t_2.l(this, R.drawable.ic_hue), getResources().getString(R.string.hue)), new AdjustModel(t_2.l(this, R.drawable.ic_rgb), getResources().getString(R.string.rgb)), new AdjustModel(t_2.l(this, R.drawable.ic_sharpen), getResources().getString(R.string.sharpen)), new AdjustModel(t_2.l(this, R.drawable.ic_vignette), getResources().getString(R.string.vignette))}));
        this.modelAdapter = new ModelAdapter(adjustModels);
        RecyclerView recyclerView2 = this.toolList;
        // Taps are routed through o3_2, which receives this activity and the adjustModels list
        // rather than the adapter.
        RecyclerItemTouchListener touchListener = new RecyclerItemTouchListener(this, recyclerView2, new o3_2(this, adjustModels, 12));
        // The horizontal layout manager is installed before the adapter is attached.
        AppUtils.setLinearLayoutManager(RecyclerView.HORIZONTAL, toolList);
        this.toolList.setAdapter(this.modelAdapter);
        // registers the item touch listener on the tool list
        this.toolList.addOnItemTouchListener(touchListener);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the mSave item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button takes the same path as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.mSave) {
            // m0_2.o is overwritten only when the filtered bitmap is non-null; otherwise the bitmap this
            // screen started from stays shared.
            if (gpuImageView.getGPUImage().getBitmapWithFilterApplied() != null) {
                com.google.android.play.core.assetpacks.m0_2.o = gpuImageView.getGPUImage().getBitmapWithFilterApplied();
            }

            // The result intent is the same object that may also be used to start EditorActivity
            // below.
            Intent intent = new Intent(this, EditorActivity.class);
            intent.putExtra("done", "done");
            setResult(RESULT_OK, intent);
            // Both branches finish. With fromHome set, EditorActivity is also started with the
            // same "done" intent that was set as the result.
            if (fromHome) {
                startActivity(intent);
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
