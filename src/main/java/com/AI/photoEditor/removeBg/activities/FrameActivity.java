/*
 * Places the user's photo behind downloadable frame images and lets a gallery picture be set in an
 * inner profile view. onCreate reads the shared static m0_2.o into frameBitmap, builds 20 category
 * tabs, and parses frame.json with Gson into frameModel for an ItemAdapter. Item taps go through
 * the same pro, ad and unlocked gating as the filter screen. Position 0 instead opens the gallery,
 * whose result onActivityResult decodes. Saving draws saveLayout into a bitmap, stores it in
 * m0_2.o, and starts EditorActivity or finishes with RESULT_OK, depending on fromHome.
 */
package com.AI.photoEditor.removeBg.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AdDialogListener;
import app.dialogs.AdDialog;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.AI.photoEditor.removeBg.views.SquareLayout;
import com.bumptech.glide.b_2;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.assetpacks.m0_2;

import app.listener.OnPositionSelectedListener;

import java.io.IOException;
import java.io.InputStream;

import ui.backdrop.AdManager;


import app.listeners2.AppUtils;
import app.ui.BaseActivity;
import app.listeners2.FrameSeekListener;
import app.listeners2.FrameAdCallback;
import app.listeners2.ActivityImageTarget;

import app.adapter.ItemAdapter;

@SuppressLint("RestrictedApi")
public class FrameActivity extends BaseActivity implements OnPositionSelectedListener, AdDialogListener {

    /**
     * Shows frameBitmap center-cropped as the photo layer.
     */
    public PhotoView coverImageView;
    public RecyclerView styleList;
    /**
     * Receives the gallery picture. Its color filter is reset on each item pick.
     */
    public ImageView profileImageView;
    public RingModel frameModel = null;
    /**
     * Static, so it survives across instances. When m0_2.o is null at launch, the bitmap from an
     * earlier launch is shown again.
     */
    public static Bitmap frameBitmap;
    public boolean fromHome;

    public String selectedImageUrl;
    public TabLayout tabLayout;
    public SeekBar colorSeekBar;
    /**
     * The view tree drawn into the saved bitmap, so everything inside it ends up in the output.
     */
    public SquareLayout saveLayout;

    public boolean isPurchased;
    /**
     * Only read in this class. While false, ad-gated frames open adDialog instead of loading.
     */
    public boolean adWatched = false;
    public AdDialog adDialog;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        applyWindowSettings();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        setupToolbar();
        getIntent().getStringExtra(Constants.OPEN);

        Bundle bundle = getIntent().getExtras();
        fromHome = bundle.getBoolean("iFrom");
        if (m0_2.o != null) {
            frameBitmap = m0_2.o;
        }
        SharedPreferences pref = getSharedPreferences("iap_pref", MODE_PRIVATE);

        isPurchased = pref.getBoolean("product", false);
        // Ads are set up only without subscription, local purchase or the premium preference flag.
        // Unlike the filter screen, no banner is loaded here.
        if (!Constants.isSubactive && !isPurchased && !Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
            AdManager.initAds(this);
            AdManager.preloadAds(this);
        }
        adDialog = new AdDialog(this, this);

        colorSeekBar = findViewById(R.id.sbColor);
        coverImageView = findViewById(R.id.ivCover);
        profileImageView = findViewById(R.id.ivProfile);
        styleList = findViewById(R.id.rvStyle);
        saveLayout = findViewById(R.id.rlSave);

        coverImageView.setImageBitmap(FrameActivity.frameBitmap);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // FrameSeekListener gets this activity, and onPositionSelected resets the bar's progress
        // to 100.
        colorSeekBar.setOnSeekBarChangeListener(new FrameSeekListener(this));

        tabLayout = findViewById(R.id.tabTitle);

        TabLayout.Tab tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.friendship, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.autumn, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.party, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.christmas, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.classic, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.halloween, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.easter, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.birthay, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.grunge, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.father, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.spring, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.ramadan, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.hipster, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.valentine, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.kids, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.mother, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.holiday, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.women, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.goodfriday, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFrameTab(this, R.string.newyear, tab, tabLayout, tab);

        // Ascending list offsets, passed with the tabs and list to Config.iScrolling once all 20
        // tabs exist.
        Config.iScrolling(this, tabLayout, styleList, new int[]{0, 9, 17, 23, 62, 77, 86, 102, 111, 120, 146, 155, 173, 182, 235, 244, 272, 281, 290, 302, 336});

        try {
            // frame.json is read through Config.iResource. If parsing throws, the trace is printed
            // and frameModel stays null.
            frameModel = new com.google.gson.Gson().fromJson(Config.iResource(FrameActivity.this, "frame.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("ContentValues", "onCreate: iClicked " + frameModel.getData());

        // Loads a default frame at startup, before any item is tapped.
        loadImage("https://i.postimg.cc/85fC4m13/friendship01.png");

        // Uses the iv_picker drawable, no adjust listener and mode 1. Position 0 acts as the
        // gallery picker in onPositionSelected.
        ItemAdapter itemAdapter = new ItemAdapter(this, frameModel.getData().get(0), R.drawable.iv_picker, false, this, null, 1);
        styleList.setAdapter(itemAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; 20 is the only request this activity starts.
        if (resultCode == RESULT_OK) {
            try {
                Uri imageUri = data.getData();
                // try-with-resources closes the stream whether decoding succeeds or not.
                // decodeStream returns null for undecodable data, which clears the view.
                try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
                    Bitmap selectedImage = BitmapFactory.decodeStream(inputStream);
                    profileImageView.setImageBitmap(selectedImage);
                }

            } catch (IOException e) {
                // Failing to open the URI gives a toast instead of a crash.
                e.printStackTrace();
                Toast.makeText(FrameActivity.this, getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;

        } else if (item.getItemId() == R.id.mSave) {

            Bitmap bitmapSave = null;

            // A fresh ARGB_8888 bitmap of the layout's current size. The layout must be measured,
            // because a zero width or height makes createBitmap throw.
            Bitmap returnedBitmap = Bitmap.createBitmap(saveLayout.getWidth(), saveLayout.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(returnedBitmap);

            saveLayout.draw(canvas);
            bitmapSave = returnedBitmap;
            if (bitmapSave != null) {
                // Draws the layout again into a second bitmap, and that bitmap is the one handed
                // over.
                Bitmap newBitmap = Bitmap.createBitmap(saveLayout.getWidth(), saveLayout.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas newCanvas = new Canvas(newBitmap);

                saveLayout.draw(newCanvas);

                // Hand the rendered frame over to the editor
                m0_2.o = newBitmap;
            }
            Intent intent = new Intent(FrameActivity.this, EditorActivity.class);
            intent.putExtra("done", "done");
            // Sets the result before finishing in both branches, so a caller gets RESULT_OK either
            // way.
            setResult(RESULT_OK, intent);
            // Same hand-back as the filter screen: start the editor when opened from Home,
            // otherwise just return RESULT_OK.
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

    public void loadImage(String imageUrl) {
        // Target code 6 with this activity. The request chain below receives the URL and this
        // target.
        ActivityImageTarget intoTarget = new ActivityImageTarget(6, this);
        com.bumptech.glide.n_2<Bitmap> load = b_2.b(this).c(this).i().J(imageUrl);
        load.I(intoTarget, load);
    }

    @Override
    public void onPositionSelected(int position) {
        // With the default SRC_ATOP mode, a transparent color filter leaves the profile picture
        // unchanged and removes any tint.
        profileImageView.setColorFilter(Color.TRANSPARENT);
        // Restores full progress for each new frame. FrameSeekListener is notified only if the
        // value actually changes.
        colorSeekBar.setProgress(100);
        String url = frameModel.getData().get(0).getDetails().get(position).getImage();
        Boolean proTab = frameModel.getData().get(0).getDetails().get(position).getPro();
        Boolean adTab = frameModel.getData().get(0).getDetails().get(position).getAd();

        selectedImageUrl = url;
        // A pro item without subscription or purchase opens ProActivity, and an ad item opens
        // adDialog until adWatched is set. Only unlocked items reach the gallery or frame loading.
        if (!Constants.isSubactive && !isPurchased && proTab) {

            startActivity(new Intent(FrameActivity.this, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - ArtActivity308");

        } else if (!Constants.isSubactive && !isPurchased && adTab) {
            if (!adWatched) {
                adDialog.show();
            } else {
                loadImage("https://i.postimg.cc/" + selectedImageUrl);
            }
        } else {
            // The first item picks a photo from the gallery
            if (position == 0) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 20);
                // Returns so that choosing the picker entry downloads no frame.
                return;
            }
            loadImage("https://i.postimg.cc/" + selectedImageUrl);
        }
    }

    @Override
    public void onWatchAd() {
        // Rewarded ad with FrameAdCallback codes 2 and 3, each given this activity.
        AdManager.showRewardedAd(this, new FrameAdCallback(this, 2), new FrameAdCallback(this, 3));
    }


}
