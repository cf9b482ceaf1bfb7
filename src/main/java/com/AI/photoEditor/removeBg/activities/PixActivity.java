/*
 * Lets the user set a bitmap carried over from another screen onto a style background, tint a
 * preview image and save the result. onCreate reads the style catalog from pixlab.json with Gson
 * and lists its first group. onPositionSelected then routes each tap by the item's pro and ad
 * flags and the premium state: it opens ProActivity, the ad dialog or the gallery, or starts a
 * Glide download. Downloads go to an ActivityImageTarget, while gallery picks are decoded in
 * onActivityResult into previewImage, the same view that color taps tint.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorAdapter;
import app.adapter.ColorItem;
import app.adapter.ItemAdapter;
import app.adapter.OnColorSelectedListener;
import app.dialogs.AdDialog;
import app.dialogs.AdDialogListener;
import app.listener.OnPositionSelectedListener;
import app.listeners2.ActivityImageTarget;
import app.listeners2.AppUtils;
import app.ui.BaseActivity;
import app.listeners2.PixAdCallback;
import app.listeners2.SaveTask;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.AI.photoEditor.removeBg.views.SquareLayout;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.play.core.assetpacks.m0_2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import ui.backdrop.AdManager;

public class PixActivity extends BaseActivity implements OnColorSelectedListener, OnPositionSelectedListener, AdDialogListener {

    /**
     * Parsed style catalog; it stays null if pixlab.json cannot be parsed, and onPositionSelected
     * indexes into its first data group.
     */
    public RingModel ringModel = null;
    public SquareLayout saveLayout;
    public String selectedImageUrl;
    public PhotoView coverView;
    public RecyclerView styleList, colorList;

    public ImageView previewImage;
    /**
     * Static, so the cover bitmap is held at class level rather than per activity instance.
     */
    public static Bitmap sharedBitmap;
    public AdDialog adDialog;
    /**
     * Set from the iap_pref preference "product"; together with Constants.isSubactive it unlocks
     * pro and ad items.
     */
    public boolean isPremium;
    public boolean fromHome;
    /**
     * While false, tapping an ad-gated item opens the ad dialog instead of loading its image.
     */
    public boolean adShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onPreCreate();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pix);
        setupToolbar();
        getIntent().getStringExtra(Constants.OPEN);
        // The launching intent must carry extras; a missing iFrom key reads as false.
        fromHome = getIntent().getExtras().getBoolean("iFrom");
        // sharedBitmap is replaced only when m0_2.o is set; otherwise any earlier value is kept.
        if (m0_2.o != null) sharedBitmap = m0_2.o;
        adDialog = new AdDialog(this, this);
        SharedPreferences myPrefs = getSharedPreferences("iap_pref", MODE_PRIVATE);
        isPremium = myPrefs.getBoolean("product", false);
        // Ads are set up only when none of the subscription flag, the iap_pref product flag or the
        // premiumPurchase preference is set.
        if (!Constants.isSubactive && !isPremium) {
            if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
                AdManager.initAds(this);
                AdManager.preloadAds(this);
            }
        }
        coverView = findViewById(R.id.ivCover);
        previewImage = findViewById(R.id.ivProfile);
        styleList = findViewById(R.id.rvStyle);
        saveLayout = findViewById(R.id.iSave);
        coverView.setImageBitmap(sharedBitmap);
        Glide.with(this).load(R.drawable.iv_loading).into((ImageView) findViewById(R.id.ivGone));
        AppUtils.setLinearLayoutManager(0, colorList = findViewById(R.id.rvColor));
        ColorAdapter colorAdapter = new ColorAdapter(this, true, this);
        colorList.setAdapter(colorAdapter);
        // Orientation 0 is horizontal and the layout is not reversed, so styles scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplicationContext(), 0, false);
        styleList.setLayoutManager(linearLayoutManager);
        // A parse failure is only logged, and ringModel keeps its null default.
        try {
            ringModel = new com.google.gson.Gson().fromJson(Config.iResource(this, "pixlab.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("ContentValues", "onCreate: iClicked " + ringModel.getData());

        String backgroundColorImageUrl0 = "https://i.postimg.cc" + "/zG2vP7QC/customshape1.png";
        loadImage(backgroundColorImageUrl0);


        ItemAdapter itemAdapter = new ItemAdapter(this, ringModel.getData().get(0), R.drawable.iv_picker, false, this, null, 0);
        styleList.setAdapter(itemAdapter);
        itemAdapter.resetSelection();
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
            // Saving is handed to SaveTask with this activity and mode 0.
            new SaveTask(PixActivity.this, 0).execute();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPositionSelected(int position) {
        String image = ringModel.getData().get(0).getDetails().get(position).getImage();
        Boolean pro = ringModel.getData().get(0).getDetails().get(position).getPro();
        Boolean ad = ringModel.getData().get(0).getDetails().get(position).getAd();
        // This is stored before any branch runs, so it holds the last tapped item even when the
        // tap was blocked.
        selectedImageUrl = image;
        if (!Constants.isSubactive && !isPremium && pro) {
            startActivity(new Intent(this, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - PixActivity308");
        } else if (!Constants.isSubactive && !isPremium && ad) {
            if (!adShown) {
                adDialog.show();
            } else {
                if (1 == PhotoX.defaultFlag)
                    loadImage("https://i.postimg.cc" + selectedImageUrl);
                else
                    loadImage("https://i.postimg.cc" + selectedImageUrl);
            }
        } else {
            if (position == 0) {
                Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                galleryIntent.setType("image/*");
                // Request code 20; onActivityResult does not check it, so any RESULT_OK result is
                // treated as a picked image.
                startActivityForResult(galleryIntent, 20);
            } else {
                if (1 == PhotoX.defaultFlag)
                    loadImage("https://i.postimg.cc" + selectedImageUrl);
                else
                    loadImage("https://i.postimg.cc" + selectedImageUrl);
            }
        }
    }

    /**
     * Downloads the address as a bitmap with Glide and hands the result to an ActivityImageTarget
     * with tag 11 rather than straight to a view.
     */
    public void loadImage(String imageUrl) {
        com.bumptech.glide.RequestBuilder requestBuilder = Glide.with(this).asBitmap().load(imageUrl);
        requestBuilder.into(new ActivityImageTarget(11, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. An unopenable URI shows a toast, and undecodable data makes
        // decodeStream return null, which clears the preview.
        if (resultCode == RESULT_OK) {
            InputStream stream = null;
            try {
                final Uri imageUri = data.getData();
                stream = getContentResolver().openInputStream(imageUri);
                final Bitmap selectedImage = BitmapFactory.decodeStream(stream);
                previewImage.setImageBitmap(selectedImage);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, getResources().getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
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
        finish();
    }

    @Override
    public void onColorSelected(ColorItem colorItem) {
        // setColorFilter with a plain color uses SRC_ATOP, so opaque pixels of the preview take
        // the chosen color while transparent ones stay clear.
        previewImage.setColorFilter(colorItem.color);
    }

    @Override
    public void onWatchAd() {
        // Passes two PixAdCallback objects, tagged 2 and 3, to AdManager.showAd.
        AdManager.showAd(this, new PixAdCallback(this, 2), new PixAdCallback(this, 3));
    }
}
