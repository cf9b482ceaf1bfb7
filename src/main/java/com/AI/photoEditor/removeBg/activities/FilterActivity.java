/*
 * Applies color lookup filters to a bitmap taken from the shared static m0_2.o and returns the
 * result through the same field. onCreate builds the category tabs and parses filters.json with
 * Gson into filterModel, whose first data group feeds an ItemAdapter. Taps reach
 * onPositionSelected and onAdjustSelected, which check subscription, purchase and ad-watched state
 * before acting. Filter images are downloaded by Glide into an ActivityImageTarget, and
 * refreshPreview then runs GPUImage with the lookup filter over baseBitmap. Saving copies the
 * shown bitmap into m0_2.o and either starts EditorActivity or finishes with RESULT_OK.
 */
package com.AI.photoEditor.removeBg.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.l2_2;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AdDialogListener;
import app.dialogs.AdDialog;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.assetpacks.m0_2;

import app.listener.OnPositionSelectedListener;
import app.listener.OnIndexChangedListener;

import ui.backdrop.AdManager;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;


import app.listeners2.AppUtils;
import app.ui.BaseActivity;
import common.OverlaySeekBarListener;
import app.listeners2.FilterAdCallback;
import app.listeners2.ActivityImageTarget;

import app.adapter.ItemAdapter;

@SuppressLint({"RestrictedApi", "NotifyDataSetChanged"})
public class FilterActivity extends BaseActivity implements OnPositionSelectedListener, OnIndexChangedListener, AdDialogListener {

    // Shows either the unfiltered baseBitmap or the output of refreshPreview.
    public PhotoView mainImageView;
    public RecyclerView styleList;
    // Lookup filter shared by every preview render; its table image is replaced on each
    // refreshPreview call.
    public GPUImageLookupFilter filterEffect;
    public GPUImage filterProcessor;
    // baseBitmap is the photo being edited, and sourceBitmap is the lookup table image that
    // refreshPreview hands to filterEffect.
    public Bitmap baseBitmap, sourceBitmap;
    // Stays null if filters.json fails to parse. Every handler indexes
    // getData().get(0).getDetails() by adapter position.
    public RingModel filterModel = null;
    // Adapter position that shows the photo with no filter.
    public static final int noFilterIndex = 0;
    public SeekBar filterSeekBar;
    public boolean fromHome;
    public String selectedImageUrl;
    public TabLayout tabLayout;
    // Ascending list offsets, passed with the tab layout and list to Config.iScrolling. Each of
    // the 30 tabs added in onCreate comes before this call.
    public final int[] scrollPositions = {0, 5, 10, 15, 19, 24, 28, 33, 40, 44, 52, 60, 64, 72, 82, 87, 95, 103, 111, 120, 128, 138, 146, 156, 166, 176, 184, 200, 207, 226, 245};
    public boolean isPurchased;
    // Only read in this class. While false, ad-gated items open adDialog instead of applying.
    public boolean adWatched = false;
    public AdDialog adDialog;
    // Tracks whether filterSeekBar is shown, so that onAdjustSelected can toggle it.
    public boolean seekBarVisible = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onAdjustSelected(int position) {
        // Pro and ad flags of the item at this position. Both are unboxed in the conditions below.
        Boolean proTab = filterModel.getData().get(0).getDetails().get(position).getPro();
        Boolean adTab = filterModel.getData().get(0).getDetails().get(position).getAd();
        // Gate order: a pro item needs an active subscription or a purchase, so it opens
        // ProActivity. An ad item opens the dialog until adWatched is set. Only then does the
        // toggle run.
        if (!Constants.isSubactive && !isPurchased && proTab) {
            startActivity(new Intent(FilterActivity.this, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - FilterActivity308");
        } else if (!Constants.isSubactive && !isPurchased && adTab) {
            if (!adWatched) {
                adDialog.show();
            } else {
                seekBarVisible = true;
                filterSeekBar.setVisibility(View.VISIBLE);
            }
        } else {
            // Toggle: hidden (false) becomes true and the bar is shown, and a second tap makes it
            // false and hides it. onPositionSelected resets it to false, so the first tap after a
            // new pick always shows the bar.
            seekBarVisible = !seekBarVisible;
            if (seekBarVisible) {
                seekBarVisible = true;
                filterSeekBar.setVisibility(View.VISIBLE);
            } else {
                seekBarVisible = false;
                filterSeekBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, ahead of any view setup.
        applyWindowSettings();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        setupToolbar();
        getIntent().getStringExtra(Constants.OPEN);
        Bundle bundle = getIntent().getExtras();
        // Fails early with a NullPointerException when the intent has no extras, before "iFrom" is
        // read.
        Objects.requireNonNull(bundle);
        fromHome = bundle.getBoolean("iFrom");
        SharedPreferences pref = getSharedPreferences("iap_pref", MODE_PRIVATE);
        // Local purchase flag read from the "iap_pref" preferences. Together with
        // Constants.isSubactive, it unlocks pro and ad items in every handler.
        isPurchased = pref.getBoolean("product", false);
        FrameLayout iBanner = findViewById(R.id.iBanner);
        // The banner is hidden for subscribers and purchasers. Otherwise ads load unless the
        // shared premium preference flag is set.
        if (Constants.isSubactive || isPurchased) {
            iBanner.setVisibility(View.GONE);
        } else {
            if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
                AdManager.initAds(this);
                AdManager.loadBanner(iBanner, this);
                AdManager.preloadAds(this);
            } else {
                Log.e("ContentValues", "onCreate: PremiumPurchaseDOneCloseAds - banner");
                iBanner.setVisibility(View.GONE);
            }
        }
        // This activity is both context and listener, so the dialog's watch choice comes back to
        // onWatchAd.
        adDialog = new AdDialog(this, this);

        // If the shared field is null, baseBitmap keeps its null default and the image view shows
        // nothing.
        if (m0_2.o != null) {
            baseBitmap = m0_2.o;
        }

        styleList = findViewById(R.id.rvStyle);
        mainImageView = findViewById(R.id.imgMain);
        mainImageView.setImageBitmap(baseBitmap);
        Glide.with(this).load(R.drawable.iv_loading).into((ImageView) findViewById(R.id.ivGone));

        tabLayout = findViewById(R.id.tabTitle);

        TabLayout.Tab tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.romance, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.splittone, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.urban, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.spring, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.retro, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.popart, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.mood, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.tone, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.bw, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.street, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.violet, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.analog, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.baby, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.bali, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.bright, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.champagne, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.cream, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.coco, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.christmas, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.halloween, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.hongkong, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.indiekid, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.portrait, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.summer, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.teal, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.xmas, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.cold, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.blend_diff, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.legacy, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupFilterTab(this, R.string.toon, tab, tabLayout, tab);

        // Connects the tabs to list scrolling using scrollPositions. It must run after all tabs
        // are added.
        Config.iScrolling(this, tabLayout, styleList, scrollPositions);

        // Intensity 0.5 on GPUImage's lookup filter, so output is blended halfway between original
        // and looked-up colors.
        filterEffect = new GPUImageLookupFilter(0.5f);
        filterProcessor = new GPUImage(this);
        filterSeekBar = findViewById(R.id.sbFilter);
        filterSeekBar.setOnSeekBarChangeListener(new OverlaySeekBarListener(this, 1));

        try {
            // Reads filters.json through Config.iResource and maps it with Gson. On any exception
            // the trace is printed and filterModel stays null.
            filterModel = new com.google.gson.Gson().fromJson(Config.iResource(FilterActivity.this, "filters.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("ContentValues", "onCreate: iClicked " + filterModel.getData());

        // The adapter gets the first data group, the iv_none drawable, both listener roles set to
        // this activity, and mode 0.
        ItemAdapter itemAdapter = new ItemAdapter(this, filterModel.getData().get(0), R.drawable.iv_none, true, this, this, 0);
        styleList.setAdapter(itemAdapter);
        // Preselects item 0 and fires the position listener as if it were tapped. When item 0 is
        // not gated, the no-filter branch shows baseBitmap with the seek bar and value hidden.
        itemAdapter.selectedPosition = 0;
        itemAdapter.listener.onPositionSelected(0);
        itemAdapter.notifyDataSetChanged();

        findViewById(R.id.ivCompare).setOnTouchListener(new l2_2(11, this));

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

            // The cast requires the view to hold a BitmapDrawable. Whatever it shows, base or
            // filtered, becomes the hand-over bitmap.
            BitmapDrawable drawable = (BitmapDrawable) mainImageView.getDrawable();
            if (drawable.getBitmap() != null) {
                m0_2.o = drawable.getBitmap();
            }
            Intent intent = new Intent(FilterActivity.this, EditorActivity.class);
            intent.putExtra("done", "done");
            setResult(RESULT_OK, intent);
            // From Home, EditorActivity is started next with the "done" extra. Otherwise
            // the activity just finishes, and the caller gets RESULT_OK with the same intent.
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
        // Glide decodes the URL as a Bitmap and delivers it to an ActivityImageTarget built with
        // code 5 and this activity.
        ActivityImageTarget intoTarget = new ActivityImageTarget(5, this);
        com.bumptech.glide.RequestBuilder load = Glide.with(this).asBitmap().load(imageUrl);
        load.into(intoTarget);
    }

    @Override
    public void onPositionSelected(int position) {
        // Every new selection starts with the seek bar hidden. Only onAdjustSelected shows it again.
        seekBarVisible = false;
        filterSeekBar.setVisibility(View.GONE);
        // Image path of the chosen item, relative to the host prefix used in loadImage calls
        // below.
        String url = filterModel.getData().get(0).getDetails().get(position).getImage();
        Boolean proTab = filterModel.getData().get(0).getDetails().get(position).getPro();
        Boolean adTab = filterModel.getData().get(0).getDetails().get(position).getAd();

        selectedImageUrl = url;

        if (!Constants.isSubactive && !isPurchased && proTab) {
            startActivity(new Intent(FilterActivity.this, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - FilterActivity308");
        } else if (!Constants.isSubactive && !isPurchased && adTab) {
            if (!adWatched) {
                adDialog.show();
            } else {
                // Ad already watched: loads the lookup image exactly as an unlocked item does.
                loadImage("https://i.postimg.cc/" + selectedImageUrl);
            }
        } else {
            // Position 0 restores the untouched photo instead of downloading a table. Any other
            // position loads its lookup image, for example prefix plus getImage() for position 3.
            if (position == noFilterIndex) {
                mainImageView.setImageBitmap(baseBitmap);
                filterSeekBar.setVisibility(View.GONE);
                findViewById(R.id.tvValue).setVisibility(View.GONE);
            } else {
                loadImage("https://i.postimg.cc/" + selectedImageUrl);
            }
        }
    }

    @Override
    public void onWatchAd() {
        // Shows a rewarded ad with two FilterAdCallback instances, coded 2 and 3, each bound to
        // this activity.
        AdManager.showRewardedAd(this, new FilterAdCallback(this, 2), new FilterAdCallback(this, 3));
    }

    // Renders the current filter: sourceBitmap becomes the lookup table, baseBitmap the input, and
    // GPUImage's rendered bitmap is shown. Both bitmaps must be set before calling.
    public static void refreshPreview(@SuppressLint("RestrictedApi") FilterActivity photoEditActivity) {
        photoEditActivity.filterEffect.setBitmap(photoEditActivity.sourceBitmap);
        photoEditActivity.filterProcessor.setImage(photoEditActivity.baseBitmap);
        photoEditActivity.filterProcessor.setFilter(photoEditActivity.filterEffect);
        photoEditActivity.mainImageView.setImageBitmap(photoEditActivity.filterProcessor.getBitmapWithFilterApplied());
    }

}
