package com.AI.photoEditor.removeBg.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.tools.iType;
import com.AI.photoEditor.removeBg.utils.ScaleImageView;
import com.AI.photoEditor.removeBg.utils.StartPointSeekBar;
import com.google.android.play.core.assetpacks.m0_2;

import app.adapter.OnToolSelectedListener;
import app.adapter.ToolAdapter;
import app.bitmap.LifecycleListener;
import app.listeners2.AppUtils;
import app.stretch.StretchController;
import app.ui.BaseActivity;
import effects.WaveEffect;
import tools.RefineController;

/**
 * Body reshaping: refine (push pixels), enhance, height, waist and hips. Each tool works on a copy
 * of currentBitmap in the panel iConfig and, when saved, hands its result back through closeTool.
 */
public class BodyActivity extends BaseActivity implements OnToolSelectedListener {
    public Bitmap currentBitmap;
    public ScaleImageView zoomView;
    public boolean refining;
    public View compareButton, closeButton, touchArea, bottomBar;

    public final void trackEvent(String event) {
        Log.d("BodyActivity", event);
    }

    /** Shows the panel of a stretch or wave tool, whose slider starts at 0 between -50 and 50. */
    public final void openTool(int titleRes, LifecycleListener sliderListener, View.OnClickListener tool) {
        ((TextView) findViewById(R.id.iTitles)).setText(getResources().getString(titleRes));
        StartPointSeekBar slider = findViewById(R.id.sbValue);
        slider.setAbsoluteMinMaxValue(-50, 50);
        slider.setProgress(0.0);
        slider.setOnSeekBarChangeListener(sliderListener);
        findViewById(R.id.iClosed).setOnClickListener(tool);
        findViewById(R.id.iSaved).setOnClickListener(tool);
        findViewById(R.id.iConfig).setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.GONE);
        findViewById(R.id.menuHome).setVisibility(View.GONE);
        trackEvent(getResources().getString(titleRes) + " - open");
    }

    /** Ends the open tool, keeping its result unless it is null. */
    public final void closeTool(Bitmap result) {
        if (result != null) {
            currentBitmap = result;
        }
        zoomView.setOnTouchInterface(null);
        zoomView.setImageBitmap(currentBitmap);
        compareButton.setOnClickListener(null);
        touchArea.setOnTouchListener(null);
        findViewById(R.id.iConfig).setVisibility(View.GONE);
        bottomBar.setVisibility(View.VISIBLE);
        findViewById(R.id.menuHome).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onToolSelected(iType tool) {
        switch (tool) {
            case REFINE:
                // The refine panel is set up by androidx.activity.e_2 case 13, whose slider is a
                // brush size between 0 and 100.
                ((StartPointSeekBar) findViewById(R.id.sbValue)).setAbsoluteMinMaxValue(0, 100);
                runOnUiThread(new androidx.activity.e_2(13, new androidx.appcompat.widget.j_2(this, 0, new RefineController(this))));
                break;
            case HEIGHT:
                new StretchController(this).open();
                break;
            case ENHANCE:
                new WaveEffect(this).open(R.string.boobs, 0.35f);
                break;
            case WAIST:
                new WaveEffect(this).open(R.string.waist, 0.5f);
                break;
            case HIPS:
                new WaveEffect(this).open(R.string.hips, 0.6f);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body);
        setupToolbar();
        currentBitmap = m0_2.o;
        zoomView = findViewById(R.id.ivZoom);
        zoomView.setImageBitmap(currentBitmap);
        // The compare button shows the picture as it was while it is held.
        touchArea = findViewById(R.id.ivCompare);
        compareButton = touchArea;
        closeButton = findViewById(R.id.iClosed);
        bottomBar = findViewById(R.id.rvTools);
        AppUtils.setLinearLayoutManager(0, (RecyclerView) bottomBar);
        ((RecyclerView) bottomBar).setAdapter(new ToolAdapter(this, (Object) null));
        findViewById(R.id.menuHome).setOnClickListener(view -> save());
    }

    // The result goes back to the editor through the shared bitmap, as every tool screen does.
    private void save() {
        m0_2.o = currentBitmap;
        Intent intent = new Intent(this, EditorActivity.class);
        intent.putExtra("done", "done");
        setResult(RESULT_OK, intent);
        if (getIntent().getExtras().getBoolean("iFrom")) {
            startActivity(intent);
        }
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
