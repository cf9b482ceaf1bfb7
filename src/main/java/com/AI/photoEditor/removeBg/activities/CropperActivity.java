/*
 * Crops the shared edit bitmap in a CropImageView and hands the result back to the editor or the
 * collage screen. onCreate reads the bitmap from the static slot m0_2.o and shows a banner ad
 * unless one of three purchase flags is set. It then sets up the crop view for a free rectangle
 * and wires an aspect ratio list plus four buttons. Picking a ratio calls onAspectRatioSelected,
 * which fixes or frees the crop frame. Saving stores the cropped image in m0_2.o and routes by the
 * openMode extra.
 */
package com.AI.photoEditor.removeBg.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.cropper.CropImageView;
import com.AI.photoEditor.removeBg.cropper.CropOverlayView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.assetpacks.m0_2;

import util.AspectRatio;

import ads.InitListener;

import cropoptions.GuidelinesMode;
import cropoptions.ScaleMode;
import cropoptions.ShapeMode;

import app.ui.BaseActivity;
import common.PhotoItemViewHolder;
import app.listeners2.CropToggleListener;
import app.listeners2.CropToggleListener2;
import common.RightClickListener;

import adapter.OnAspectRatioSelectedListener;
import adapter.AspectRatioAdapter;

public class CropperActivity extends BaseActivity implements OnAspectRatioSelectedListener {
    public static final int defaultMode = 0;
    public AdView adView;
    public com.google.android.gms.ads.AdRequest adRequest;
    /**
     * Instance field, so it stays null if m0_2.o is empty when the screen opens.
     */
    public Bitmap sourceBitmap;
    public boolean fromHome, purchased;
    /**
     * Read from the Constants.OPEN extra; save compares it with OPEN_CROP and OPEN_COLLAGE, so the
     * extra must be present.
     */
    public String openMode;
    public CropImageView cropView;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropper);
        setupToolbar();

        fromHome = getIntent().getExtras().getBoolean("iFrom");
        openMode = getIntent().getStringExtra(Constants.OPEN);
        // Purchase flag stored under the key product in the iap_pref preferences, defaulting to
        // false.
        purchased = getSharedPreferences("iap_pref", MODE_PRIVATE).getBoolean("product", false);
        FrameLayout lFooter = findViewById(R.id.iBanner);
        // The banner is built only when the subscription flag, the stored purchase and the
        // premiumPurchase preference are all false; in every other case the footer is hidden.
        if (!Constants.isSubactive && !purchased) {
            if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
                int adCounter = PhotoX.defaultFlag;
                MobileAds.initialize(this, new InitListener(1));
                adView = new AdView(this);
                adRequest = new AdRequest.Builder().build();
                // The banner size is computed from the footer container by Constants.getAdSize,
                // and the banner is then added to that same container.
                AdSize adaptiveBannerSize = Constants.getAdSize(lFooter, this);
                adView.setAdSize(adaptiveBannerSize);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                lFooter.addView(adView);
                adView.loadAd(adRequest);
            } else {
                Log.e("ContentValues", "onCreate: PremiumPurchaseDOneCloseAds - banner");
                lFooter.setVisibility(View.GONE);
            }
        } else {
            lFooter.setVisibility(View.GONE);
        }
        Bitmap d = null;
        d = m0_2.o;
        if (d != null)
            sourceBitmap = d;
        cropView = findViewById(R.id.croppy);
        cropView.setImageBitmap(sourceBitmap);
        // The crop frame starts as a rectangle with guidelines, fitted and centered, and stays
        // free until a ratio is picked, because setFixedAspectRatio(false) follows below.
        cropView.setGuidelines(GuidelinesMode.ON);
        cropView.setCropShape(ShapeMode.RECTANGLE);
        cropView.setScaleType(ScaleMode.FIT_CENTER);
        cropView.setAutoZoomEnabled(true);
        AspectRatioAdapter ratioAdapter = new AspectRatioAdapter(this);
        // The adapter reports each pick through this listener to onAspectRatioSelected.
        ratioAdapter.listener = this;

        RecyclerView ratioList = findViewById(R.id.ratio);
        ratioList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ratioList.setAdapter(ratioAdapter);
        cropView.setFixedAspectRatio(false);
        findViewById(R.id.iLeft).setOnClickListener(new PhotoItemViewHolder(this));
        findViewById(R.id.iRight).setOnClickListener(new RightClickListener(this));
        findViewById(R.id.iVertical).setOnClickListener(new CropToggleListener(this));
        findViewById(R.id.iHorizontal).setOnClickListener(new CropToggleListener2(this));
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
            // If no cropped image comes back, m0_2.o keeps its previous bitmap.
            if (cropView.getCroppedImage() != null)
                m0_2.o = cropView.getCroppedImage();
            // Matching ignores case, and only OPEN_CROP and OPEN_COLLAGE are handled. Any other
            // openMode finishes nothing but still reports the item as handled.
            if (openMode.equalsIgnoreCase(Constants.OPEN_CROP)) {
                Intent returnIntent = new Intent(CropperActivity.this, EditorActivity.class);
                returnIntent.putExtra("done", "done");
                setResult(Activity.RESULT_OK, returnIntent);
                // When opened from home, EditorActivity is also started; the collage branch below
                // only sets the result.
                if (fromHome) {
                    startActivity(returnIntent);
                    finish();

                } else {
                    finish();
                }
            } else if (openMode.equalsIgnoreCase(Constants.OPEN_COLLAGE)) {
                Intent returnIntent = new Intent(CropperActivity.this, CollageActivity.class);
                returnIntent.putExtra("done", "done");
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onAspectRatioSelected(AspectRatio r) {
        int aspectRatioX = r.width;
        int aspectRatioY = r.height;

        // 10:10 stands for a free crop without a fixed ratio
        if (aspectRatioX == 10 && aspectRatioY == 10) {
            cropView.setFixedAspectRatio(false);
        } else {
            // The ratio is written to the overlay before fixed mode is switched on. For example,
            // picking 16:9 sets X to 16 and Y to 9 and then locks the frame to that shape.
            CropOverlayView overlay = cropView.b;
            overlay.setAspectRatioX(aspectRatioX);
            overlay.setAspectRatioY(aspectRatioY);
            cropView.setFixedAspectRatio(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
