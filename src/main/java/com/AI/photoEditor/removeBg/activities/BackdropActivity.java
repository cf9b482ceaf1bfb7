/*
 * Takes the input bitmap handed over in m0_2.o, lets the user pick a backdrop or a style from two
 * lists built from backdrop.json, and stacks the cut-out person over it inside groundLayout. The
 * cut-out comes asynchronously from the HMS body segmentation analyzer, and its foreground becomes
 * cutoutBitmap; a return from the eraser screen replaces it the same way. Colour adjustments are
 * rendered with GPUImage from cutoutBitmap each time, so they never stack on an already adjusted
 * result. The static bitmaps carry images between this screen and the others, and saving draws
 * groundLayout into a new bitmap that goes back out through m0_2.o.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.AdjustModel;
import com.AI.photoEditor.removeBg.model.Details;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.internal.consent_sdk.b0_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.assetpacks.m0_2;
import com.google.gson.Gson;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.adapter.ItemAdapter;
import app.adapter.ModelAdapter;
import app.adapter.MultiItemAdapter;
import app.adjust.AdjustmentBase;
import app.adjust.AdjustmentFilter;
import app.adjust.CurveControl;
import app.dialogs.AdDialog;
import app.dialogs.AdDialogListener;
import app.listener.DragTouchListener;
import app.listener.OnPositionSelectedListener;
import app.listener.RecyclerItemTouchListener;
import app.listeners.TaggedCallback;
import app.listeners2.AppUtils;
import app.listeners2.BackdropAdCallback;
import app.listeners2.BackdropRefreshRunnable;
import app.ui.BaseActivity;
import app.ui.Dispatcher;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import listeners.NoHumanToastRunnable;
import ui.backdrop.AdManager;

/**
 * Puts the cut-out person over a new backdrop (mode 2) or over a styled background with a mask
 * in front (mode 1), and adjusts the person's colours. backdrop.json holds the backdrops in its
 * first group and the styles, with their masks, in its second.
 */
public class BackdropActivity extends BaseActivity implements OnPositionSelectedListener, AdDialogListener, OnSuccessListener<MLImageSegmentation> {
    /**
     * The input, the eraser's result, the input fitted to the screen (mode 2's canvas size) and
     * the loaded style background fitted to the screen (mode 1's canvas size).
     */
    public static Bitmap originalBitmap, erasedBitmap, currentBitmap, scaledBackground;
    /**
     * Selects the data group in onPositionSelected (group 0 when 2, group 1 otherwise), the image
     * view that loadBackground fills, and whether runSegmentation sizes the canvas.
     */
    public int mode = 2;
    /**
     * Image ids from the chosen backdrop.json entry, each later turned into a PNG address.
     */
    public String selectedImage, selectedMask, selectedBackground;
    /**
     * isRewardUnlocked lifts only the ad gate, fromHome comes from the iFrom extra, and
     * isPurchased is read from the iap_pref preferences.
     */
    public boolean isRewardUnlocked, fromHome, isPurchased;
    /**
     * secondBackground shows a mode 2 backdrop, firstBackground a mode 1 style background,
     * styleImage that style's mask, and coverImage the person.
     */
    public ImageView firstBackground, secondBackground, styleImage, coverImage;
    /**
     * dropList holds group 0 (backdrops), dropRecycler group 1 (styles) and adjustList the
     * adjustment icons.
     */
    public RecyclerView dropRecycler, dropList, adjustList;
    public RelativeLayout groundLayout;
    public TabLayout dropTabs, backgroundTabs;
    public ArrayList<AdjustmentBase> filterItems;
    public Fragment effectController;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public RingModel ringModel;
    public AdDialog adDialog;
    // The person as cut out, before any adjustment.
    public Bitmap cutoutBitmap;
    // One filter per adjustment type, in the order they were first used.
    public final ArrayList<Integer> filterTypes = new ArrayList<>();
    /**
     * Parallel to filterTypes: slot i holds the current filter for the type in slot i. Using type
     * A, then B, then A again leaves [A, B], with A's new filter swapped into slot 0, so the group
     * still runs A before B.
     */
    public final ArrayList<GPUImageFilter> filterValues = new ArrayList<>();

    /** Fits the input to the free area, sizes the canvas to it and cuts the person out. */
    public static void runSegmentation(BackdropActivity activity) {
        // Without an input nothing is fitted, sized or analysed.
        if (originalBitmap == null) {
            return;
        }
        // The parent of groundLayout is the free area, so its size is only valid after layout.
        View area = (View) activity.groundLayout.getParent();
        currentBitmap = b0_2.g(originalBitmap, area.getWidth(), area.getHeight());
        // A scaledBackground that still equals originalBitmap means no style background has loaded
        // since onCreate, so it follows the fitted input; a loaded background is left as it is.
        if (scaledBackground == originalBitmap) {
            scaledBackground = currentBitmap;
        }
        // Only mode 2 takes the canvas size from the input; in mode 1 it is set when the style
        // background arrives.
        if (activity.mode == 2) {
            activity.groundLayout.setLayoutParams(new LinearLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
        }
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(MLImageSegmentationSetting.BODY_SEG)
                .create();
        // Kept on the activity so onDestroy can stop it.
        activity.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        // The analyzer gets the unscaled input, so the cut-out has the input's full size rather
        // than the fitted size.
        MLFrame frame = new MLFrame.Creator().setBitmap(originalBitmap).create();
        // The result arrives later, on a listener callback; success reaches onSuccess on this
        // activity.
        activity.segmentationAnalyzer.asyncAnalyseFrame(frame)
                .addOnSuccessListener(activity)
                .addOnFailureListener(new TaggedCallback(14, activity));
    }

    @Override
    public final void onSuccess(MLImageSegmentation segmentation) {
        Bitmap foreground = segmentation == null ? null : segmentation.getForeground();
        // A missing result and a result without a foreground are both treated as no person found.
        if (foreground == null) {
            new NoHumanToastRunnable(this).run();
            return;
        }
        // Adjustments already in filterValues are not re-applied here; the new cut-out shows
        // unadjusted until applyFilter runs again.
        cutoutBitmap = foreground;
        coverImage.setImageBitmap(foreground);
    }

    public final void showNoHumanToast() {
        Toast.makeText(getApplicationContext(), R.string.txt_not_detect_human, Toast.LENGTH_SHORT).show();
    }

    /** Mode 1 fits the style background to the free area and sizes the canvas to it. */
    public final void loadBackground(String url) {
        // The ivGone view carries the loading animation and is visible only while a load runs.
        final View loading = findViewById(R.id.ivGone);
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                loading.setVisibility(View.GONE);
                // Mode 1 fits the bitmap and resizes the canvas to it. Any other mode puts the raw
                // bitmap into secondBackground and leaves the canvas size alone.
                if (mode == 1) {
                    View area = (View) groundLayout.getParent();
                    scaledBackground = b0_2.g(bitmap, area.getWidth(), area.getHeight());
                    groundLayout.setLayoutParams(new LinearLayout.LayoutParams(scaledBackground.getWidth(), scaledBackground.getHeight()));
                    firstBackground.setImageBitmap(scaledBackground);
                } else {
                    secondBackground.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed load hides the spinner and reports the network message, keeping the
                // previous background.
                loading.setVisibility(View.GONE);
                Config.iToast(BackdropActivity.this, getResources().getString(R.string.network_is_unavailable));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public final void loadMask(String url) {
        // The mask goes straight into styleImage, independent of the background load, so either
        // may finish first.
        Glide.with(this).load(url).into(styleImage);
    }

    /**
     * Keeps one filter per adjustment type, swapped in place when the type is used again, and
     * renders the cut-out person through all of them.
     */
    public final void applyFilter(AdjustmentBase adjustment) {
        // Finds whether this adjustment type already has a slot in filterTypes.
        int index = filterTypes.indexOf(adjustment.selected);
        if (index >= 0) {
            filterValues.set(index, adjustment.getFilter());
        } else {
            filterTypes.add(adjustment.selected);
            filterValues.add(adjustment.getFilter());
        }
        // The filter is recorded even before a cut-out exists, so it takes effect on the first
        // applyFilter call after one arrives.
        if (cutoutBitmap == null) {
            return;
        }
        GPUImage gpuImage = new GPUImage(this);
        gpuImage.setImage(cutoutBitmap);
        // The group gets its own copy of the list, so later swaps in filterValues do not change a
        // group already built.
        gpuImage.setFilter(new GPUImageFilterGroup(new ArrayList<>(filterValues)));
        Bitmap adjusted = gpuImage.getBitmapWithFilterApplied();
        // If GPUImage returns no bitmap, the previously shown image stays.
        if (adjusted != null) {
            coverImage.setImageBitmap(adjusted);
        }
    }

    @Override
    public final void onWatchAd() {
        AdManager.showRewarded(this, new BackdropAdCallback(this, 2), new BackdropAdCallback(this, 3));
    }

    @Override
    public final void onPositionSelected(int position) {
        // The position indexes the details of group 0 in mode 2 and of group 1 otherwise.
        Details item = ringModel.getData().get(mode == 2 ? 0 : 1).getDetails().get(position);
        if (mode == 2) {
            selectedImage = item.getImage();
        } else {
            selectedMask = item.getMask();
            selectedBackground = item.getImage();
        }
        // Pro items go to the Pro screen and ad items wait for the ad, unless the user has paid.
        if (!Constants.isSubactive && !isPurchased && item.getPro()) {
            startActivity(new Intent(this, ProActivity.class));
        } else if (!Constants.isSubactive && !isPurchased && item.getAd() && !isRewardUnlocked) {
            adDialog.show();
        } else if (position == 0 && mode == 2) {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("image/*");
            startActivityForResult(pick, 20);
        } else if (position == 0) {
            // In the style list position 0 is the eraser tile: the input goes to the eraser
            // through its static field, and the result comes back under request code 1024.
            EraseActivity.originalBitmap = originalBitmap;
            Intent intent = new Intent(this, EraseActivity.class);
            intent.putExtra(Constants.OPEN, Constants.OPEN_BG);
            startActivityForResult(intent, 1024);
        } else if (mode == 2) {
            // The id is put between the fixed host and ".png", so an id x loads the PNG named x
            // there.
            loadBackground("https://i.postimg.cc/" + selectedImage + ".png");
        } else {
            loadMask("https://i.postimg.cc/" + selectedMask + ".png");
            loadBackground("https://i.postimg.cc/" + selectedBackground + ".png");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1024) {
            // erasedBitmap is the eraser's static result; without it the current cut-out stays.
            if (erasedBitmap != null) {
                cutoutBitmap = erasedBitmap;
                coverImage.setImageBitmap(erasedBitmap);
            }
        } else if (requestCode == 20) {
            // The picked image is decoded at full size and always goes into secondBackground,
            // whatever the mode.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                secondBackground.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, getResources().getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Finishing without setResult gives the caller RESULT_CANCELED.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backdrop);
        setupToolbar();
        // The launching intent must carry extras; iFrom decides whether saving starts the editor.
        fromHome = getIntent().getExtras().getBoolean("iFrom");
        // With nothing handed over, the static originalBitmap from an earlier use is kept.
        if (m0_2.o != null) {
            originalBitmap = m0_2.o;
        }
        // Until the layout is measured both canvas sizes are the input's own.
        currentBitmap = originalBitmap;
        // Pointing both at the input lets runSegmentation tell that no style background has been
        // loaded yet.
        scaledBackground = originalBitmap;
        isPurchased = getSharedPreferences("iap_pref", MODE_PRIVATE).getBoolean("product", false);
        adDialog = new AdDialog(this, this);
        FrameLayout banner = findViewById(R.id.iBanner);
        // Ads are loaded only when there is no subscription, no purchase and no premium flag;
        // otherwise the banner is hidden.
        if (!Constants.isSubactive && !isPurchased && !Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
            AdManager.initAds(this);
            AdManager.loadBanner(banner, this);
            AdManager.loadRewarded(this);
        } else {
            banner.setVisibility(View.GONE);
        }

        groundLayout = findViewById(R.id.iGround);
        firstBackground = findViewById(R.id.ivFirst);
        secondBackground = findViewById(R.id.ivSecond);
        styleImage = findViewById(R.id.ivStyle);
        coverImage = findViewById(R.id.ivCover);
        coverImage.setImageBitmap(originalBitmap);
        coverImage.setOnTouchListener(new DragTouchListener(this, true));
        Glide.with(this).load(R.drawable.iv_loading).into((ImageView) findViewById(R.id.ivGone));

        try {
            // A parse error is only printed and leaves ringModel null.
            ringModel = new Gson().fromJson(Config.iResource(this, "backdrop.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("ContentValues", "onCreate: iClicked " + ringModel.getData());
        dropList = findViewById(R.id.rvDrop);
        AppUtils.setLinearLayoutManager(0, dropList);
        // The tile icons match onPositionSelected: iv_picker for the gallery tile in the backdrop
        // list, iv_eraser for the eraser tile in the style list.
        dropList.setAdapter(new ItemAdapter(this, ringModel.getData().get(0), R.drawable.iv_picker, true, this, null, 0));
        dropRecycler = findViewById(R.id.rvBackground);
        AppUtils.setLinearLayoutManager(0, dropRecycler);
        dropRecycler.setAdapter(new ItemAdapter(this, ringModel.getData().get(1), R.drawable.iv_eraser, true, this, null, 0));
        dropTabs = findViewById(R.id.tabDrop);
        backgroundTabs = findViewById(R.id.tabBackground);
        for (int title : new int[]{R.string.popular, R.string.basic, R.string.other}) {
            TabLayout.Tab tab = dropTabs.newTab();
            AppUtils.setupBackdropTab(this, title, tab, dropTabs, tab);
        }
        for (int title : new int[]{R.string.color, R.string.gradient, R.string.other}) {
            TabLayout.Tab tab = backgroundTabs.newTab();
            AppUtils.setupBackdropTab(this, title, tab, backgroundTabs, tab);
        }
        int drops = ringModel.getData().get(0).getDetails().size();
        int styles = ringModel.getData().get(1).getDetails().size();
        // Each tab covers one third of its list, using integer division: 30 items give starts 0,
        // 10, 20 and end 30, and 31 items give 0, 10, 20 and 31, so the last tab takes the
        // remainder.
        Config.iScrolling(this, dropTabs, dropList, new int[]{0, drops / 3, 2 * drops / 3, drops});
        Config.iScrolling(this, backgroundTabs, dropRecycler, new int[]{0, styles / 3, 2 * styles / 3, styles});

        RecyclerView options = findViewById(R.id.rvOptions);
        AppUtils.setLinearLayoutManager(0, options);
        options.setAdapter(new MultiItemAdapter(this, Config.eTool(this, R.array.backdropIcon, R.array.backdropTitle), new Dispatcher(14, this)));

        // Colour adjustments of the person, each with at most two sliders.
        filterItems = new ArrayList<>(Arrays.asList(
                new AdjustmentFilter(2, this, new ArrayList<>(Collections.singletonList(new CurveControl(-0.6f, 0.0f, 0.6f, 0.0f, -50.0f, 50.0f)))),
                new AdjustmentFilter(0, this, new ArrayList<>(Collections.singletonList(new CurveControl(0.5f, 1.0f, 1.7f, 0.0f, -50.0f, 50.0f)))),
                new AdjustmentFilter(6, this, new ArrayList<>(Collections.singletonList(new CurveControl(0.0f, 1.0f, 1.7f, 0.0f, -50.0f, 50.0f)))),
                new AdjustmentFilter(4, this, new ArrayList<>(Collections.singletonList(new CurveControl(0.0f, 0.0f, 355.0f, 0.0f, 0.0f, 100.0f)))),
                new AdjustmentFilter(7, this, new ArrayList<>(Collections.singletonList(new CurveControl(0.0f, 0.0f, 1.5f, 0.0f, 0.0f, 100.0f))))));
        // One icon and title per entry of filterItems, in the same order: brightness, contrast,
        // saturation, hue, sharpen.
        ArrayList<AdjustModel> models = new ArrayList<>(Arrays.asList(
                new AdjustModel(ContextCompat.getDrawable(this, R.drawable.ic_brightness), getResources().getString(R.string.brightness)),
                new AdjustModel(ContextCompat.getDrawable(this, R.drawable.ic_contrast), getResources().getString(R.string.contrast)),
                new AdjustModel(ContextCompat.getDrawable(this, R.drawable.ic_saturation), getResources().getString(R.string.saturation)),
                new AdjustModel(ContextCompat.getDrawable(this, R.drawable.ic_hue), getResources().getString(R.string.hue)),
                new AdjustModel(ContextCompat.getDrawable(this, R.drawable.ic_sharpen), getResources().getString(R.string.sharpen))));
        adjustList = findViewById(R.id.rvAdjust);
        AppUtils.setLinearLayoutManager(0, adjustList);
        adjustList.setAdapter(new ModelAdapter(models));
        adjustList.addOnItemTouchListener(new RecyclerItemTouchListener(this, adjustList, new o3_2(this, models, 14)));

        // Segmentation waits for the layout, because the canvas is sized from the free area.
        new Handler().postDelayed(new BackdropRefreshRunnable(this, 0), 10);
        coverImage.post(new BackdropRefreshRunnable(this, 1));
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
        }
        if (item.getItemId() == R.id.mSave) {
            // Captures exactly what groundLayout shows at its current on-screen size (backgrounds,
            // mask and person where it was dragged), not at the input's resolution.
            Bitmap bitmap = Bitmap.createBitmap(groundLayout.getWidth(), groundLayout.getHeight(), Bitmap.Config.ARGB_8888);
            groundLayout.draw(new Canvas(bitmap));
            // The picture travels back through the static m0_2.o; the intent carries only the done
            // flag.
            m0_2.o = bitmap;
            Intent intent = new Intent(this, EditorActivity.class);
            intent.putExtra("done", "done");
            setResult(RESULT_OK, intent);
            // Opened from home, the editor is started directly; otherwise the caller gets the
            // result.
            if (fromHome) {
                startActivity(intent);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The analyzer exists only if runSegmentation got as far as creating it; a failure to stop
        // is only logged.
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (IOException e) {
                Log.e("ContentValues", "Stop analyzer failed: " + e.getMessage());
            }
        }
    }
}
