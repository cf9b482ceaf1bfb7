/*
 * Lets the user pick a drip-art background for the bitmap read from m0_2.o, which is kept in the
 * static sourceBitmap. onCreate parses dripArt.json into ringModel and starts body segmentation on
 * sourceBitmap; results go to the l_2 and ll0 listeners. Picking a list item checks pro status,
 * then ad status. The item then either opens ProActivity or the ad dialog, opens EraseActivity for
 * position 0, or loads a mask and image pair through loadImages. Saving captures squareLayout into
 * m0_2.o. onDestroy stops the analyzer and clears the overlay.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.l_2;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorAdapter2;
import app.adapter.ItemAdapter;
import app.adapter.ColorCallback;
import app.dialogs.AdDialog;
import app.dialogs.AdDialogListener;
import app.listener.DragTouchListener;
import app.listener.OnPositionSelectedListener;
import app.listeners2.AppUtils;
import app.listeners2.ArtAdCallback;
import app.listeners2.ArtBitmapTarget;
import app.listeners2.AvatarClickListener;
import app.ui.BaseActivity;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.AI.photoEditor.removeBg.views.GraphicOverlay;
import com.AI.photoEditor.removeBg.views.SquareLayout;
import com.bumptech.glide.b_2;
import com.bumptech.glide.n_2;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.gms.internal.measurement.i6_2;
import com.google.android.play.core.assetpacks.m0_2;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.io.IOException;

import ui.backdrop.AdManager;

public class ArtActivity extends BaseActivity implements ColorCallback, OnPositionSelectedListener, AdDialogListener {
    /**
     * Static, so it outlives this activity. It is refreshed from m0_2.o in onCreate and passed to
     * EraseActivity.originalBitmap.
     */
    public static Bitmap sourceBitmap=null;
    /**
     * Read only after EraseActivity returns RESULT_OK for request 1024. A null value leaves
     * mainImage unchanged.
     */
    public static Bitmap resultBitmap;
    public GraphicOverlay graphicOverlay;
    public MLImageSegmentationAnalyzer segmentAnalyzer;
    public RecyclerView colorList;
    public RecyclerView bgList;
    public ImageView backImage;
    public ImageView frontImage;
    public ImageView mainImage;
    /**
     * Set to 2 here and again in onCreate before the adapters are attached.
     */
    public int selectedMode = 2;
    public RingModel ringModel = null;
    public boolean fromHome;
    /**
     * Both are overwritten on every item pick, including picks that end in ProActivity or the ad
     * dialog.
     */
    public String maskUrl, imageUrl;
    public boolean isProPurchased;
    public AdDialog adDialog;
    public boolean hasResult = false;
    /**
     * While false, an ad-gated item opens adDialog. Once true, the item loads straight away.
     */
    public boolean adShown = false;
    public SquareLayout squareLayout;


    public void showNoHumanToast() {
        Toast.makeText(getApplicationContext(), R.string.txt_not_detect_human, Toast.LENGTH_SHORT).show();

    }

    /**
     * The bitmap matches the view's current size in ARGB_8888. A view that is not laid out yet has
     * zero size, and Bitmap.createBitmap rejects that with an IllegalArgumentException.
     */
    public Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }



    /**
     * Issues two independent requests through b_2. The mask result goes to ArtBitmapTarget index 0
     * and the image result to index 1, so they can arrive in either order.
     */
    public void loadImages(String maskUrl, String imageUrl) {
        n_2 maskRequest = b_2.b(ArtActivity.this).c(ArtActivity.this).i().J(maskUrl);
        maskRequest.I(new ArtBitmapTarget(ArtActivity.this, 0), maskRequest);
        n_2 imageRequest = b_2.b(ArtActivity.this).c(ArtActivity.this).i().J(imageUrl);
        imageRequest.I(new ArtBitmapTarget(ArtActivity.this, 1), imageRequest);
    }

    @Override
    public void onWatchAd() {
        // Passes two ArtAdCallback instances, coded 2 and 3, to the interstitial call.
        AdManager.showInterstitial(this, new ArtAdCallback(this, 2), new ArtAdCallback(this, 3));
    }

    @Override
    public void onPositionSelected(int position) {
        // Every field comes from the details of the first data entry, so position must be a valid
        // index into that list.
        String image = ringModel.getData().get(0).getDetails().get(position).getImage();
        String maskValue = ringModel.getData().get(0).getDetails().get(position).getMask();
        Boolean isPro = ringModel.getData().get(0).getDetails().get(position).getPro();
        Boolean hasAd = ringModel.getData().get(0).getDetails().get(position).getAd();
        imageUrl = image;
        maskUrl = maskValue;

        // Checks run in a fixed order: pro beats ad, and ad beats free. For example, an item
        // marked both pro and ad sends a non-subscriber to ProActivity. A subscriber or pro buyer
        // always reaches the final branch.
        if (!Constants.isSubactive && !isProPurchased && isPro) {
            startActivity(new Intent(ArtActivity.this, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - ArtActivity308");

        } else if (!Constants.isSubactive && !isProPurchased && hasAd) {

            if (!adShown){
                adDialog.show();
            } else {
                // Both URLs share the same host prefix and ".png" suffix. The mask URL is
                // assembled through i6_2.h.
                loadImages(i6_2.h(new StringBuilder("https://i.postimg.cc/"), maskUrl, ".png"), "https://i.postimg.cc/" + imageUrl + ".png");
            }

        } else {

            // Position 0 never loads URLs. It opens EraseActivity in portrait mode with
            // sourceBitmap as input and waits on request code 1024.
            if (position == 0) {
                EraseActivity.originalBitmap = sourceBitmap;
                Intent intent = new Intent(ArtActivity.this, EraseActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_PORTRAIT);
                startActivityForResult(intent, 1024);
            } else {
                loadImages(i6_2.h(new StringBuilder("https://i.postimg.cc/"), maskUrl, ".png"), "https://i.postimg.cc/" + imageUrl + ".png");
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1024 is handled. Other replies leave the image as it
        // was.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            if (resultBitmap != null) {
                mainImage.setImageBitmap(resultBitmap);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onCreate(Bundle bundle) {
        preCreate();
        super.onCreate(bundle);
        setContentView(R.layout.activity_art);
        postCreate();
        String openFrom = getIntent().getStringExtra(Constants.OPEN);
        // getExtras() must be non-null. A missing "iFrom" key reads as false.
        fromHome = getIntent().getExtras().getBoolean("iFrom");

        Bitmap savedBitmap;
        if ((savedBitmap = m0_2.o) != null)
            sourceBitmap = savedBitmap;

        isProPurchased = this.getSharedPreferences("iap_pref", 0).getBoolean("product", false);

        FrameLayout ad = findViewById(R.id.iBanner);
        if (!Constants.isSubactive && !isProPurchased) {
            if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
                AdManager.init(this);
                AdManager.showBanner(ad, this);
                // Unlike the banner-only screens, this one also preloads an interstitial for
                // ad-gated items.
                AdManager.loadInterstitial(this);
            } else {
                Log.e("ContentValues", "onCreate: PremiumPurchaseDOneCloseAds - banner");
                ad.setVisibility(View.GONE);
            }
        } else {
            ad.setVisibility(View.GONE);
        }

        adDialog = new AdDialog(ArtActivity.this, ArtActivity.this);


        // A read or parse failure is only printed, leaving ringModel null. The next lines use it
        // directly, so dripArt.json must load.
        try {
            String jsonFileString = Config.iResource(ArtActivity.this, "dripArt.json");
            com.google.gson.Gson gson = new com.google.gson.Gson();
            ringModel = gson.fromJson(jsonFileString, RingModel.class);


        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("ContentValues", "onCreate: setFrame " + ringModel.getData());


        squareLayout = findViewById(R.id.iSquare);
        colorList = findViewById(R.id.rvColor);
        bgList = findViewById(R.id.rvBg);
        backImage = findViewById(R.id.ivBack);
        frontImage = findViewById(R.id.ivFront);
        mainImage = findViewById(R.id.ivImage);
        graphicOverlay = findViewById(R.id.previewOverlay);
        graphicOverlay.clear();


        Bitmap bitmap = sourceBitmap;

        // The BODY_SEG analyzer is created even when there is no bitmap, so onDestroy always has
        // an analyzer to stop.
        MLImageSegmentationSetting setting =
                new MLImageSegmentationSetting.Factory()
                        .setAnalyzerType(MLImageSegmentationSetting.BODY_SEG)
                        .create();
        segmentAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        // Without a source bitmap, no analysis runs and only the no-human toast is shown.
        if (bitmap!=null) {
            // 创建MLFrame对象。
            // 使用Android.graphics.Bitmap在JPG, JPEG, PNG格式的静态图像上创建一个MLFrame对象。
            MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
            segmentAnalyzer.asyncAnalyseFrame(frame).addOnSuccessListener(new l_2(10, ArtActivity.this)).addOnFailureListener(new ll0(12, ArtActivity.this));
        } else {
            showNoHumanToast();
        }

        b_2.b(ArtActivity.this).c(ArtActivity.this).l(R.drawable.iv_loading).H((ImageView) findViewById(R.id.ivGone));

        mainImage.setOnTouchListener(new DragTouchListener(ArtActivity.this, Boolean.TRUE));
        AppUtils.setLinearLayoutManager(RecyclerView.HORIZONTAL, colorList);
        AppUtils.setLinearLayoutManager(RecyclerView.HORIZONTAL, bgList);
        int i = R.id.ivPreview;
        this.findViewById(i).setOnClickListener(new AvatarClickListener(this));

        selectedMode = 2;
        colorList.setAdapter(new ColorAdapter2(this, true));
        // The item list is built from the first data entry only, matching the index used in
        // onPositionSelected.
        bgList.setAdapter(new ItemAdapter(this, ringModel.getData().get(0), R.drawable.iv_eraser, false, this, null, 0));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.mSave) {
            // Stores the layout exactly as drawn at save time, including the backdrop and the
            // dragged image.
            if (captureView(squareLayout) != null)
                m0_2.o = captureView(squareLayout);

            Intent intent = new Intent(ArtActivity.this, EditorActivity.class);
            intent.putExtra("done", "done");
            setResult(RESULT_OK, intent);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An IOException from stop() is logged only, so the overlay below is still cleared.
        if (segmentAnalyzer != null) {
            try {
                segmentAnalyzer.stop();
            } catch (IOException e) {
                Log.e("ContentValues", "Stop analyzer failed: " + e.getMessage());
            }
        }

        if (graphicOverlay != null) {
            graphicOverlay.clear();
            // Nulling the field lets a repeated onDestroy skip the clear.
            graphicOverlay = null;
        }
    }
}
