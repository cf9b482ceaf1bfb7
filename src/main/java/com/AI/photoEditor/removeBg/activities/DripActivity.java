/*
 * Builds a "drip" edit of a photo: a segmented cut-out sits in one layout over a background image
 * and a tinted style overlay, and that layout is rendered to a bitmap on save. The input bitmap
 * arrives through a static field that onCreate reads. onCreate then starts work through runnables
 * and a worker thread behind a progress dialog, and fills the item lists from two bundled JSON
 * files. List taps go through onPositionSelected, which checks pro and ad locks before loading an
 * image into the style or background view. Eraser and gallery results come back through
 * onActivityResult, and saving writes the rendered layout back to the same static field.
 */
package com.AI.photoEditor.removeBg.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AdDialog;
import app.dialogs.AdDialogListener;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.Datum;
import com.AI.photoEditor.removeBg.model.Details;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.AI.photoEditor.removeBg.views.GraphicOverlay;
import com.bumptech.glide.b_2;
import com.bumptech.glide.n_2;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.gms.internal.consent_sdk.b0_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.assetpacks.m0_2;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.listener.DragTouchListener;
import app.listener.OnPositionSelectedListener;

import com.google.android.material.tabs.TabLayout.Tab;

import app.ui.Dispatcher;

import java.io.IOException;
import java.io.InputStream;

import ui.backdrop.AdManager;

import app.listeners.TaggedCallback;
import app.ui.BaseActivity;
import app.listeners2.DripAdCallback;
import app.listeners2.DripDismissListener;
import app.listeners2.DripRunnable;
import app.listeners2.DripSeekListener;
import app.listeners2.DripImageTarget;
import app.listeners2.DripRunnable;

import app.adapter.ItemAdapter;
import app.adapter.MultiItemAdapter;
import app.adapter.OnColorSelectedListener;
import app.adapter.ColorItem;
import app.adapter.ColorAdapter;

public class DripActivity extends BaseActivity implements OnColorSelectedListener, OnPositionSelectedListener, AdDialogListener {

    public ImageView imageView, styleView, bgView;
    /**
     * Static, so these are shared by every instance and readable from other classes. resultBitmap
     * is handed to EraseActivity, and erasedBitmap replaces it when the eraser returns with
     * RESULT_OK.
     */
    public static Bitmap resultBitmap, erasedBitmap;
    public RelativeLayout saveLayout;
    public SeekBar seekBarSmooth, seekBarColor;
    /**
     * onCreate sets displayBitmap to originalBitmap, and startSegmentation replaces it with a
     * resized copy. originalBitmap keeps its previous static value when the incoming bitmap is
     * null.
     */
    public static Bitmap displayBitmap, originalBitmap;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public GraphicOverlay graphicOverlay;
    public RecyclerView styleRecycler, bgRecycler, optionsRecycler;
    public TabLayout tabLayout;
    /**
     * Stay null until onCreate parses the JSON assets; onPositionSelected reads only entry 0 of
     * each model's data list.
     */
    public RingModel styleModel = null, bgModel = null;
    public AdDialog adDialog;
    /**
     * While true, ad-gated items load straight away instead of opening adDialog.
     */
    public boolean adUnlocked = false;
    /**
     * Hold the relative image path of the last tapped item; it is prefixed with a fixed host
     * before loading.
     */
    public String bgImageUrl, styleImageUrl;
    public boolean fromHome;
    /**
     * Fifteen ascending values, passed with the tab layout and background list to
     * Config.iScrolling.
     */
    public final int[] scrollThresholds = {0, 9, 13, 22, 27, 36, 46, 69, 81, 96, 109, 123, 140, 150, 200};
    /**
     * Chooses which model onPositionSelected reads: 2 means the style list and 1 the background
     * list; any other value makes taps do nothing.
     */
    public int selectedTab = 2;
    public boolean productPurchased;

    /**
     * Does nothing when originalBitmap is null. It sizes saveLayout to the resized display bitmap,
     * so a later save renders at that size. imageView must already be laid out, because before
     * layout its width and height are 0.
     */
    public static void startSegmentation(DripActivity activity) {
        if (originalBitmap != null) {
            displayBitmap = b0_2.g(
                    originalBitmap,
                    activity.imageView.getWidth(),
                    activity.imageView.getHeight()
            );

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    displayBitmap.getWidth(),
                    displayBitmap.getHeight()
            );
            activity.saveLayout.setLayoutParams(params);

            Bitmap bitmapCopy = originalBitmap;
            MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                    .setAnalyzerType(0)
                    .create();
            // The analyzer is kept on the activity so onDestroy can stop it.
            activity.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

            if (bitmapCopy != null) {
                MLFrame frame = new MLFrame.Creator().setBitmap(bitmapCopy).create();
                // Analysis is asynchronous; the success and failure listeners are separate
                // callback objects bound to this activity.
                activity.segmentationAnalyzer.asyncAnalyseFrame(frame)
                        .addOnSuccessListener(new ll0(15, activity))
                        .addOnFailureListener(new TaggedCallback(16, activity));
            } else {
                activity.showNoHumanToast();
            }
        }
    }

    /**
     * Makes a blurred silhouette of the input and returns two variants: [0] is shrunk by
     * strokeWidth on every side, and [1] is grown by strokeWidth and cropped back to the original
     * size. For a 500x400 input with strokeWidth 10, [0] draws a 480x380 copy at (10,10), and [1]
     * draws a 520x420 copy at (-10,-10), losing 10 px per edge. strokeWidth*2 must stay below both
     * dimensions, or createScaledBitmap gets a non-positive size and throws.
     */
    public static Bitmap[] createStrokeBitmaps(Bitmap original, int strokeWidth) {
        // This local shadows the static field of the same name, which is left untouched.
        Bitmap resultBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
        // extractAlpha keeps only coverage, so drawing it fills the silhouette with the paint's
        // colour, which is black by default. The mask filter softens its edges by strokeWidth.
        Bitmap alpha = original.extractAlpha();
        Canvas canvas = new Canvas();
        canvas.setBitmap(resultBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(strokeWidth, BlurMaskFilter.Blur.NORMAL));
        canvas.drawBitmap(alpha, 0, 0, paint);

        Bitmap[] bitmaps = new Bitmap[2];

        Bitmap centerInset = Bitmap.createBitmap(resultBitmap.getWidth(), resultBitmap.getHeight(), resultBitmap.getConfig());
        Bitmap insetSource = Bitmap.createScaledBitmap(resultBitmap,
                resultBitmap.getWidth() - strokeWidth * 2,
                resultBitmap.getHeight() - strokeWidth * 2, true);
        Canvas insetCanvas = new Canvas();
        insetCanvas.setBitmap(centerInset);
        insetCanvas.drawBitmap(insetSource, strokeWidth, strokeWidth, null);
        bitmaps[0] = centerInset;

        Bitmap centerOffset = Bitmap.createBitmap(resultBitmap.getWidth(), resultBitmap.getHeight(), resultBitmap.getConfig());
        Bitmap offsetSource = Bitmap.createScaledBitmap(resultBitmap,
                resultBitmap.getWidth() + strokeWidth * 2,
                resultBitmap.getHeight() + strokeWidth * 2, true);
        Canvas offsetCanvas = new Canvas();
        offsetCanvas.setBitmap(centerOffset);
        offsetCanvas.drawBitmap(offsetSource, -strokeWidth, -strokeWidth, null);
        bitmaps[1] = centerOffset;

        return bitmaps;
    }

    public final void showNoHumanToast() {
        Toast.makeText(getApplicationContext(), R.string.txt_not_detect_human, Toast.LENGTH_SHORT).show();
    }

    /**
     * The one-element array is the only channel between the worker and the dismiss listener. The
     * DripRunnable fills result[0], and DripDismissListener reads the same array once the dialog
     * closes. The dialog cannot be cancelled, so only code that calls dismiss ends it.
     */
    public final void processWithProgress(Bitmap bitmap, int progress) {
        ProgressDialog progressDialog = ProgressDialog.show(this,
                "",
                "Processing image...",
                true);
        progressDialog.setCancelable(false);

        Bitmap[] result = new Bitmap[1];

        Thread thread = new Thread(new DripRunnable(this, result, bitmap, progress, progressDialog));
        thread.start();

        progressDialog.setOnDismissListener(new DripDismissListener(this, result));
    }

    /**
     * Uses the same request chain as loadStyle; only the target's tag differs (1 here, 0 there),
     * and that tag is all that separates the two destinations.
     */
    public final void loadBackground(String url) {
        n_2 imageRequest = b_2.b(this).c(this).i().J(url);
        imageRequest.I(new DripImageTarget(this, 1), imageRequest);
    }

    public final void loadStyle(String url) {
        n_2 imageRequest = b_2.b(this).c(this).i().J(url);
        imageRequest.I(new DripImageTarget(this, 0), imageRequest);
    }

    @Override
    public final void onWatchAd() {
        // Shows a rewarded ad with two callbacks, tagged 2 and 3.
        AdManager.showRewarded(this,
                new DripAdCallback(this, 2),
                new DripAdCallback(this, 3));
    }

    @Override
    public final void onColorSelected(ColorItem colorItem) {
        // One colour does two jobs: it fills the layout background and tints the style overlay.
        saveLayout.setBackgroundColor(colorItem.color);
        styleView.setColorFilter(colorItem.color);
    }

    /**
     * Checks run in a fixed order: pro lock, then ad lock, then the special slots 0 and 1, then a
     * plain load. A locked item at position 0 therefore opens ProActivity instead of the eraser or
     * the picker. Example: a user with no subscription taps position 5, which has ad=true, while
     * adUnlocked is false, so adDialog opens and nothing loads.
     */
    @Override
    public final void onPositionSelected(int position) {
        if (selectedTab == 2) {
            String image = styleModel.getData().get(0).getDetails().get(position).getImage();
            Boolean isPro = styleModel.getData().get(0).getDetails().get(position).getPro();
            Boolean isAd = styleModel.getData().get(0).getDetails().get(position).getAd();
            // The path is stored before the lock checks, so it is updated even when the item stays
            // locked.
            styleImageUrl = image;

            if (!Constants.isSubactive && !productPurchased && isPro) {
                startActivity(new Intent(DripActivity.this, ProActivity.class));
                Log.e("ContentValues", "iClicked: Subscription Scren //// - DripActivity308");

            } else if (!Constants.isSubactive && !productPurchased && isAd) {
                if (!adUnlocked) {
                    adDialog.show();
                } else {
                    loadStyle("https://i.postimg.cc" + styleImageUrl);
                }
            } else if (position == 0) {
                // Position 0 hands the cut-out on screen to the eraser. Request 1024 is matched in
                // onActivityResult.
                EraseActivity.originalBitmap = resultBitmap;
                Intent intent = new Intent(this, EraseActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_DRIP);
                startActivityForResult(intent, 1024);
            } else if (position == 1) {
                // A resource id of 0 clears the style overlay.
                styleView.setImageResource(0);
            } else {
                loadStyle("https://i.postimg.cc" + styleImageUrl);
            }

        } else if (selectedTab == 1) {
            String image = bgModel.getData().get(0).getDetails().get(position).getImage();
            Boolean isPro = bgModel.getData().get(0).getDetails().get(position).getPro();
            Boolean isAd = bgModel.getData().get(0).getDetails().get(position).getAd();
            bgImageUrl = image;

            if (!Constants.isSubactive && !productPurchased && isPro) {
                startActivity(new Intent(DripActivity.this, ProActivity.class));
                Log.e("ContentValues", "iClicked: Subscription Scren //// - DripActivity308");

            } else if (!Constants.isSubactive && !productPurchased && isAd) {
                if (!adUnlocked) {
                    adDialog.show();
                } else {
                    loadBackground("https://i.postimg.cc" + bgImageUrl);
                }
            } else if (position == 0) {
                // Position 0 in the background list opens the gallery with request 20, which is
                // handled by the general RESULT_OK branch of onActivityResult.
                Intent pickPhoto = new Intent(Intent.ACTION_PICK);
                pickPhoto.setType("image/*");
                startActivityForResult(pickPhoto, 20);
            } else if (position == 1) {
                bgView.setImageResource(0);
            } else {
                loadBackground("https://i.postimg.cc" + bgImageUrl);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the eraser returns, the cut-out changes only if erasedBitmap was set; otherwise
        // the current image stays.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            if (erasedBitmap != null) {
                resultBitmap = erasedBitmap;
                imageView.setImageBitmap(erasedBitmap);
            }
        } else if (resultCode == RESULT_OK) {
            try {
                Uri uri = data.getData();
                // try-with-resources closes the stream, and an IOException from opening or closing
                // is caught below and shown as a toast.
                try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    bgView.setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, getResources().getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back finishes without calling setResult.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // BaseActivity's hooks run in this order, around super.onCreate and setContentView.
        beforeCreate();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drip);
        afterContentSet();

        getIntent().getStringExtra(Constants.OPEN);
        fromHome = getIntent().getExtras().getBoolean("iFrom");

        // Rewarded ads are prepared only for users with no active subscription, no purchase flag
        // and no premium preference.
        if (!Constants.isSubactive && !productPurchased && !Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
            AdManager.prepare(this);
            AdManager.preload(this);
        }

        adDialog = new AdDialog(this, this);
        // The input comes through a static field; the save path in onOptionsItemSelected writes
        // its output to the same field.
        Bitmap bitmap = m0_2.o;
        if (bitmap != null) {
            originalBitmap = bitmap;
        }
        displayBitmap = originalBitmap;
        selectedTab = 2;

        //Init view
        styleView = findViewById(R.id.ivStyle);
        imageView = findViewById(R.id.ivImage);
        graphicOverlay = findViewById(R.id.previewOverlay);
        graphicOverlay.clear();

        ImageView loadingImage = findViewById(R.id.ivGone);
        b_2.b(this).c(this).l(R.drawable.iv_loading).H(loadingImage);

        bgView = findViewById(R.id.ivBg);
        saveLayout = findViewById(R.id.iSave);
        productPurchased = getSharedPreferences("iap_pref", MODE_PRIVATE).getBoolean("product", false);

        // One runnable runs after a 10 ms delay. The other is posted to imageView's queue and runs
        // on the UI thread after onCreate returns.
        new Handler().postDelayed(new DripRunnable(this, 0), 10);

        imageView.post(new DripRunnable(this, 1));

        styleView.setOnTouchListener(new DragTouchListener(this, true));
        imageView.setOnTouchListener(new DragTouchListener(this, true));
        bgView.setOnTouchListener(new DragTouchListener(this, true));

        seekBarSmooth = findViewById(R.id.sbSmooth);
        seekBarColor = findViewById(R.id.sbColor);

        seekBarColor.setOnSeekBarChangeListener(new DripSeekListener(this, 0));
        // This runs processing once with the bar's starting value; the smooth listener is attached
        // only afterward.
        processWithProgress(originalBitmap, seekBarSmooth.getProgress());
        seekBarSmooth.setOnSeekBarChangeListener(new DripSeekListener(this, 1));

        styleRecycler = findViewById(R.id.rvStyle);
        bgRecycler = findViewById(R.id.rvBg);
        RecyclerView colorRecycler = findViewById(R.id.rvColor);

        ColorAdapter colorAdapter = new ColorAdapter(this, true, this);
        colorRecycler.setAdapter(colorAdapter);

        optionsRecycler = findViewById(R.id.rvOptions);
        MultiItemAdapter optionsAdapter = new MultiItemAdapter(this,
                Config.eTool(this, R.array.dripIcon, R.array.dripTitle),
                new Dispatcher(16, this));
        optionsRecycler.setAdapter(optionsAdapter);

        // Adds fourteen tabs in a fixed order.
        tabLayout = findViewById(R.id.tabBg);
        Tab tab = tabLayout.newTab();
        tab.setText(getResources().getString(R.string.celebrate));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(getResources().getString(R.string.cyber));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(getResources().getString(R.string.emoji));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(getResources().getString(R.string.natural));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(getResources().getString(R.string.neon));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(getResources().getString(R.string.love));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(getResources().getString(R.string.shape));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(getResources().getString(R.string.vibe));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(getResources().getString(R.string.planet));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(getResources().getString(R.string.wing));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(getResources().getString(R.string.smoke));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(getResources().getString(R.string.fantasy));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(getResources().getString(R.string.splash));
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(getResources().getString(R.string.other));
        tabLayout.addTab(tab);

        Config.iScrolling(this, tabLayout, bgRecycler, scrollThresholds);

        // Both lists come from bundled JSON assets read through Config.iResource; if parsing
        // throws, the stack trace is printed and the models stay null.
        try {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            styleModel = gson.fromJson(
                    Config.iResource(this, "drip.json"), RingModel.class);
            bgModel = gson.fromJson(
                    Config.iResource(this, "dripBg.json"), RingModel.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Log.e("ContentValues", "onCreate: iClicked " + styleModel.getData());
        Log.e("ContentValues", "onCreate: iClicked " + bgModel.getData());

        // The style list gets the eraser icon and the background list the picker icon. These match
        // the special meaning of position 0 in onPositionSelected.
        ItemAdapter styleItemAdapter = new ItemAdapter(this,
                styleModel.getData().get(0),
                R.drawable.iv_eraser, true, this, null, 1);
        styleRecycler.setAdapter(styleItemAdapter);
        styleItemAdapter.resetSelection();

        ItemAdapter bgItemAdapter = new ItemAdapter(this,
                bgModel.getData().get(0),
                R.drawable.iv_picker, false, this, null, 1);
        bgRecycler.setAdapter(bgItemAdapter);
        bgItemAdapter.resetSelection();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stop failures are only logged. The overlay is then cleared and dropped so this activity
        // holds no reference to it.
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (IOException e) {
                Log.e("ContentValues", "Stop analyzer failed: " + e.getMessage());
            }
        }
        if (graphicOverlay != null) {
            graphicOverlay.clear();
            graphicOverlay = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.mSave) {
            View view = this.saveLayout;
            // Renders saveLayout at its current size into an ARGB_8888 bitmap; startSegmentation
            // gave the layout the display bitmap's size.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            if (bitmap != null) {
                View view1 = this.saveLayout;
                Bitmap bitmap1 = Bitmap.createBitmap(view1.getWidth(), view1.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(bitmap1);
                view1.draw(canvas1);
                m0_2.o = bitmap1;
            }

            Intent resultIntent = new Intent(DripActivity.this, EditorActivity.class);
            resultIntent.putExtra("done", "done");
            // -1 equals RESULT_OK. From home the editor is started directly; otherwise the
            // activity finishes and the result goes back to the caller.
            setResult(-1, resultIntent);

            if (fromHome) {
                startActivity(resultIntent);
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
