/*
 * Composes a profile picture: a bitmap from another screen is shown draggable over a background
 * picked from a tabbed list built from profile.json, with seek bars for rotation and color and a
 * row of tools. Background taps pass the same gate as PixActivity: pro items open ProActivity, ad
 * items open the ad dialog until adShown is set, position 0 opens the gallery, and the rest are
 * downloaded into an ActivityImageTarget. Saving renders squareLayout into a bitmap stored in
 * m0_2.o, the field onCreate reads the incoming bitmap from. It then returns RESULT_OK with an
 * EditorActivity intent. The premium flags read in onCreate decide whether ads and the banner
 * appear.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;
import app.adapter.MultiItemAdapter;
import app.dialogs.AdDialog;
import app.dialogs.AdDialogListener;
import app.listener.DragTouchListener;
import app.listener.OnPositionSelectedListener;
import app.listeners2.ActivityImageTarget;
import app.listeners2.AppUtils;
import app.ui.BaseActivity;
import app.listeners2.PreviewClickListener;
import app.listeners2.ProfileAdCallback;
import app.listeners2.ProfileSeekListener;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.AI.photoEditor.removeBg.views.SquareLayout;
import com.bumptech.glide.b_2;
import com.bumptech.glide.n_2;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.assetpacks.m0_2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import ui.backdrop.AdManager;

public class ProfileActivity extends BaseActivity implements OnPositionSelectedListener, AdDialogListener {
    public static final int defaultResultCode = 0;
    public SquareLayout squareLayout;
    public TabLayout tabLayout;
    public boolean isPremium;
    /**
     * Set from the iFrom extra; on save it decides whether EditorActivity is also started or only
     * a result is returned.
     */
    public boolean fromHome;
    public RingModel ringModel = null;
    public RecyclerView toolList, backgroundList;
    public SeekBar rotateSeekBar, colorSeekBar;
    public ImageView backgroundView;
    public String selectedImageUrl;
    public ImageView imageView;
    /**
     * Sixteen ascending values, one more than the fifteen tabs added in onCreate; they go to
     * Config.iScrolling with the tab layout and the background list.
     */
    public final int[] tabOffsets = {0, 46, 86, 126, 146, 186, 226, 266, 287, 326, 366, 387, 411, 438, 456, 579};

    public AdDialog adDialog;

    /**
     * Bitmap taken from m0_2.o in onCreate and shown in imageView; it stays null if that field was
     * unset.
     */
    public Bitmap pendingBitmap;
    public boolean adShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onPreCreate();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setupToolbar();
        getIntent().getStringExtra(Constants.OPEN);
        // The launching intent must carry extras; a missing iFrom key reads as false.
        fromHome = getIntent().getExtras().getBoolean("iFrom");
        if (m0_2.o != null) pendingBitmap = m0_2.o;
        adDialog = new AdDialog(this, this);
        SharedPreferences myPrefs = getSharedPreferences("iap_pref", MODE_PRIVATE);
        isPremium = myPrefs.getBoolean("product", false);
        FrameLayout bannerView;
        bannerView = findViewById(R.id.iBanner);
        // The banner is loaded only for non-premium users and is hidden when the subscription
        // flag, the iap_pref product flag or the premiumPurchase preference is set.
        if (!Constants.isSubactive && !isPremium) {
            if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
                AdManager.initAds(this);
                AdManager.loadBanner(bannerView, this);
                AdManager.preloadAds(this);
            } else {
                Log.e("ContentValues", "onCreate: PremiumPurchaseDOneCloseAds - banner");
                bannerView.setVisibility(View.GONE);
            }
        } else {
            bannerView.setVisibility(View.GONE);
        }
        // A parse failure is only logged, leaving ringModel null.
        try {
            ringModel = new com.google.gson.Gson().fromJson(Config.iResource(this, "profile.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("ContentValues", "onCreate: setFrame " + ringModel.getData());
        squareLayout = findViewById(R.id.iSquare);
        toolList = findViewById(R.id.rvTool);
        backgroundList = findViewById(R.id.rvBg);
        tabLayout = findViewById(R.id.tabProfile);
        rotateSeekBar = findViewById(R.id.sbRotate);
        colorSeekBar = findViewById(R.id.sbColor);
        backgroundView = findViewById(R.id.iBg);
        imageView = findViewById(R.id.ivImage);
        imageView.setImageBitmap(pendingBitmap);
        b_2.b(this).c(this).l(R.drawable.iv_loading).H((ImageView) findViewById(R.id.ivGone));
        // Makes the subject image draggable; the listener gets this activity and the flag true.
        imageView.setOnTouchListener(new DragTouchListener(this, true));
        findViewById(R.id.ivPreview).setOnClickListener(new PreviewClickListener(this));
        // One listener class serves both bars, told apart by mode 0 for rotation and 1 for color.
        rotateSeekBar.setOnSeekBarChangeListener(new ProfileSeekListener(this, 0));

        colorSeekBar.setOnSeekBarChangeListener(new ProfileSeekListener(this, 1));
        AppUtils.setLinearLayoutManager(0, toolList);
        toolList.setHasFixedSize(true);
        // Tool entries are built by Config.eTool from the profIcon and profTitle arrays.
        MultiItemAdapter itemAdapter1 = new MultiItemAdapter(this, Config.eTool(this, R.array.profIcon, R.array.profTitle), new ll0(25, this));
        toolList.setAdapter(itemAdapter1);

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.popular)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.basic)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.color)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.boho)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.comic)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.floral)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.gradient)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.fruit)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.neon)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.pattern)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.animal_print)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.texture)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.solid)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.text)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.other)));

        Config.iScrolling(this, tabLayout, backgroundList, tabOffsets);
        ItemAdapter itemAdapter = new ItemAdapter(this, ringModel.getData().get(0), R.drawable.iv_picker, true, this, null, 1);
        backgroundList.setAdapter(itemAdapter);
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
            // Renders squareLayout as currently laid out; the bitmap stored in m0_2.o is a second,
            // separate capture.
            final Bitmap touchWidgetBitmap = captureView(squareLayout);
            if (touchWidgetBitmap != null) {
                m0_2.o = captureView(squareLayout);
            }
            // The intent is set as the result in both branches; when the screen was opened from
            // home it is also started, so EditorActivity launches with the done extra.
            Intent intent = new Intent(this, EditorActivity.class);
            intent.putExtra("done", "done");
            setResult(RESULT_OK, intent);
            if (fromHome) {
                startActivity(intent);
                finish();
            } else {//from other activity
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPositionSelected(int position) {
        String image = ringModel.getData().get(0).getDetails().get(position).getImage();
        Boolean pro = ringModel.getData().get(0).getDetails().get(position).getPro();
        Boolean ad = ringModel.getData().get(0).getDetails().get(position).getAd();
        selectedImageUrl = image;
        if (!Constants.isSubactive && !isPremium && pro) {
            startActivity(new Intent(this, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - ProfileActivity308");
        } else if (!Constants.isSubactive && !isPremium && ad) {
            if (!adShown) {
                adDialog.show();
            } else {
                if (1 == PhotoX.defaultFlag)
                    loadImage("https://i.postimg.cc/" + selectedImageUrl);
                else loadImage("https://i.postimg.cc/" + selectedImageUrl);
            }
        } else {
            if (position == 0) {
                Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                galleryIntent.setType("image/*");
                // Request code 20; onActivityResult does not check it, so any RESULT_OK result is
                // taken as the new background.
                startActivityForResult(galleryIntent, 20);
            } else if (1 == PhotoX.defaultFlag)
                loadImage("https://i.postimg.cc/" + selectedImageUrl);
            else loadImage("https://i.postimg.cc/" + selectedImageUrl);
        }
    }

    /**
     * Hands the download to an ActivityImageTarget with tag 12 rather than loading it into a view
     * directly.
     */
    public void loadImage(String imageUrl) {
        n_2 requestBuilder = b_2.b(this).c(this).i().J(imageUrl);
        requestBuilder.I(new ActivityImageTarget(12, this), requestBuilder);
    }


    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size at 4 bytes a pixel, so a 1080
     * by 1080 view takes about 4.7 MB. A view not yet laid out has width or height 0, and then
     * createBitmap throws IllegalArgumentException.
     */
    public Bitmap captureView(View iSquare) {
        Bitmap bitmap = Bitmap.createBitmap(iSquare.getWidth(), iSquare.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        iSquare.draw(canvas);
        return bitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image replaces the background, not the subject. An unopenable URI shows a
        // toast, and undecodable data makes decodeStream return null, which clears the background.
        // The stream is closed in finally in every case.
        if (resultCode == RESULT_OK) {
            InputStream stream = null;
            try {
                final Uri imageUri = data.getData();
                stream = getContentResolver().openInputStream(imageUri);
                final Bitmap selectedImage = BitmapFactory.decodeStream(stream);
                backgroundView.setImageBitmap(selectedImage);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public void onWatchAd() {
        // Passes two ProfileAdCallback objects, tagged 2 and 3, to AdManager.showAd.
        AdManager.showAd(this, new ProfileAdCallback(this, 2), new ProfileAdCallback(this, 3));
    }
}
