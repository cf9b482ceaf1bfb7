/*
 * Builds a silhouette picture: the photo taken from m0_2.o is shown through a black-tinted,
 * draggable overlay view on top of a chosen background, and the composed layout is captured on
 * save. onCreate loads the style catalogue from silhoutte.json, shows banner ads only for users
 * without a subscription or purchase, fills six background tabs and the style list, and posts two
 * runnables. Picking a style goes through onPositionSelected, which routes to the paywall, an ad
 * dialog, the gallery or a background download. The static bitmaps outlive each instance, and the
 * save and erase menu actions pass results through them and through activity results.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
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

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AdDialog;
import app.dialogs.AdDialogListener;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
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

import app.adapter.ItemAdapter;
import app.listener.DragTouchListener;
import app.listener.OnPositionSelectedListener;
import app.listeners.TaggedCallback;
import app.ui.BaseActivity;
import app.listeners2.SilhouetteAdCallback;
import app.listeners2.SilhouetteBitmapTarget;
import app.listeners2.SilhouetteRunnable;
import ui.backdrop.AdManager;

import java.io.IOException;
import java.io.InputStream;

public class SilhoutteActivity extends BaseActivity implements OnPositionSelectedListener, AdDialogListener {
    /**
     * Never assigned in this class; it is read only when the erase screen returns RESULT_OK for
     * request 1024, and is shown only if non-null.
     */
    public static Bitmap erasedBitmap;
    /**
     * Photo being processed, replaced from m0_2.o in onCreate only when that is non-null, so
     * otherwise the value from an earlier instance stays; it is also handed to the erase screen.
     */
    public static Bitmap sourceBitmap;
    /**
     * Copy of sourceBitmap fitted to backgroundView's size by segmentImage; its dimensions also
     * size saveLayout.
     */
    public static Bitmap scaledBitmap;
    public GraphicOverlay overlay;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public RingModel ringModel = null;
    /**
     * Read from the "iap_pref" preferences under "product", defaulting to false when absent.
     */
    public boolean isPurchased;
    public TabLayout bgTabs;
    public String selectedImage;
    public AdDialog adManager;
    public ImageView tintView, backgroundView;
    public RelativeLayout saveLayout;
    /**
     * Only read in this class; while false, ad-gated items open the ad dialog instead of loading.
     */
    public boolean adShown = false;
    public RecyclerView styleList;
    public boolean fromHome;

    /** Fits the source bitmap to the background view and starts segmenting it. */
    public static void segmentImage(SilhoutteActivity silhoutteActivity) {
        // Does nothing when there is no source bitmap. It reads backgroundView's current width and
        // height, which are zero until that view has been laid out.
        Bitmap bitmap = sourceBitmap;
        if (bitmap != null) {
            scaledBitmap = b0_2.g(bitmap, silhoutteActivity.backgroundView.getWidth(), silhoutteActivity.backgroundView.getHeight());
            // Gives saveLayout exactly the fitted bitmap's size, so the capture made on save
            // covers the same area.
            silhoutteActivity.saveLayout.setLayoutParams(new LinearLayout.LayoutParams(scaledBitmap.getWidth(), scaledBitmap.getHeight()));
            Bitmap local = sourceBitmap;
            // Each call builds a new analyzer and stores it in the field; onDestroy stops only the
            // last one stored.
            MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                    .setAnalyzerType(0)
                    .create();
            silhoutteActivity.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
            if (local != null) {
                // The frame uses the full-size source rather than scaledBitmap, and the result
                // arrives asynchronously at the success or failure listener, both given this
                // activity.
                MLFrame frame = new MLFrame.Creator().setBitmap(local).create();
                silhoutteActivity.segmentationAnalyzer.asyncAnalyseFrame(frame)
                        .addOnSuccessListener(new ll0(27,silhoutteActivity))
                        .addOnFailureListener(new TaggedCallback(28,silhoutteActivity));
            } else {
                silhoutteActivity.showNoHumanToast();
            }
        }
    }

    public final void showNoHumanToast() {
        Toast.makeText(getApplicationContext(), R.string.txt_not_detect_human, Toast.LENGTH_SHORT).show();
    }

    public final void loadImage(String imgprocessingfailed) {
        // Requests the URL as a bitmap and delivers it to a target tagged 1, distinct from tag 0
        // used for the first background in onCreate.
        n_2 request = b_2.b(SilhoutteActivity.this).c(SilhoutteActivity.this).i().J(imgprocessingfailed);
        request.I(new SilhouetteBitmapTarget(SilhoutteActivity.this, 1), request);
    }

    @Override
    public final void onWatchAd() {
        int flag = PhotoX.defaultFlag;
        // The rewarded ad gets two callbacks on this activity, tagged 2 and 3.
        AdManager.showRewardedAd(this, new SilhouetteAdCallback(this, 2), new SilhouetteAdCallback(this, 3));
    }

    @Override
    public final void onPositionSelected(int i) {
        // Reads only the first data group, so i must index that group's details list.
        String image = ringModel.getData().get(0).getDetails().get(i).getImage();
        Boolean pro = ringModel.getData().get(0).getDetails().get(i).getPro();
        Boolean ad = ringModel.getData().get(0).getDetails().get(i).getAd();
        selectedImage = image;
        // Pro is checked before ad, and both checks are skipped for subscribers or buyers.
        // Example: a non-subscriber taps an item with pro=true and ad=true; the paywall opens and
        // nothing loads.
        if (!Constants.isSubactive && !isPurchased && pro) {
            startActivity(new Intent(SilhoutteActivity.this, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - SilhouetteActivity308");

        } else if (!Constants.isSubactive && !isPurchased && ad) {
            // selectedImage is already stored, so the chosen item is known when the ad finishes.
            if (!adShown) {
                adManager.show();
            } else {
                int flag = PhotoX.defaultFlag;
                loadImage("https://i.postimg.cc/" + selectedImage);
            }
        } else {
            // Position 0 opens the gallery instead of downloading; the pick returns with request
            // code 20 and lands in the else branch of onActivityResult.
            if (i == 0) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 20);
            } else {
                int flag = PhotoX.defaultFlag;
                loadImage("https://i.postimg.cc/" + selectedImage);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 is the request code used when the erase screen is launched from the menu.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            if (erasedBitmap != null) {
                tintView.setImageBitmap(erasedBitmap);
            }
        } else {
            // Any other successful result is treated as a gallery pick, so its intent must carry a
            // content URI.
            if (resultCode == RESULT_OK) {
                Uri imageUri = data.getData();
                try (InputStream imageStream = getContentResolver().openInputStream(imageUri)) {
                    // An undecodable stream gives null, which clears the background view.
                    Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                    backgroundView.setImageBitmap(selectedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Finishes without setResult, so a caller started for a result receives RESULT_CANCELED.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        prepareWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_silhoutte);
        setupToolbar();
        String stringExtra = getIntent().getStringExtra(Constants.OPEN);
        // A missing key yields false, but getExtras() must be non-null, so launchers must pass at
        // least one extra.
        fromHome = getIntent().getExtras().getBoolean("iFrom");
        if (m0_2.o != null)
            sourceBitmap = m0_2.o;
        isPurchased = getSharedPreferences("iap_pref", MODE_PRIVATE)
                .getBoolean("product", false);

        adManager = new AdDialog(this, this);
        FrameLayout adView = findViewById(R.id.iBanner);
        // Banner loading and ad preloading run only when there is no subscription, no in-app
        // purchase and no premium flag in Constants.shaPrefrence; otherwise the banner container
        // is hidden.
        if (!Constants.isSubactive && !isPurchased) {
            if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
                int flag = PhotoX.defaultFlag;
                AdManager.initialize(this);
                AdManager.loadBanner(adView, this);
                AdManager.preloadAds(this);
            } else {
                Log.e("ContentValues", "onCreate: PremiumPurchaseDOneCloseAds - banner");
                adView.setVisibility(View.GONE);
            }
        } else {
            adView.setVisibility(View.GONE);
        }
        try {
            // A parse failure is only logged, which leaves ringModel null for the lines that use
            // it below.
            ringModel = new com.google.gson.Gson().fromJson(Config.iResource(this, "silhoutte.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("ContentValues", "onCreate: iClicked " + ringModel.getData());
        b_2.b(this).c(this).l(R.drawable.iv_loading).H((ImageView) findViewById(R.id.ivGone));

        this.tintView = findViewById(R.id.ivTint);
        this.backgroundView = findViewById(R.id.ivBg);
        this.saveLayout = findViewById(R.id.iSave);
        this.tintView.setOnTouchListener(new DragTouchListener(this, true));
        this.tintView.setColorFilter(-16777216); //Color.BLACK
        styleList = findViewById(R.id.rvStyle);

        overlay = findViewById(R.id.previewOverlay);
        overlay.clear();

        bgTabs = findViewById(R.id.tabBg);
        TabLayout tabLayout = bgTabs;
        // Six tabs are added in this order; Config.iScrolling then receives seven increasing
        // values, one more than the tab count.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.cloudy)));
        TabLayout tabLayout2 = bgTabs;
        tabLayout2.addTab(tabLayout2.newTab().setText(getResources().getString(R.string.color)));
        TabLayout tabLayout3 = bgTabs;
        tabLayout3.addTab(tabLayout3.newTab().setText(getResources().getString(R.string.night)));
        TabLayout tabLayout4 = bgTabs;
        tabLayout4.addTab(tabLayout4.newTab().setText(getResources().getString(R.string.special)));
        TabLayout tabLayout5 = bgTabs;
        tabLayout5.addTab(tabLayout5.newTab().setText(getResources().getString(R.string.storm)));
        TabLayout tabLayout6 = bgTabs;
        tabLayout6.addTab(tabLayout6.newTab().setText(getResources().getString(R.string.sunset)));

        Config.iScrolling(this, bgTabs, styleList, new int[]{0, 54, 94, 118, 134, 169, 211});
        // Uses the first data group, the same one onPositionSelected indexes into.
        ItemAdapter styleAdapter = new ItemAdapter(this, ringModel.getData().get(0), R.drawable.iv_picker, true, this, null, 0);
        this.styleList.setAdapter(styleAdapter);
        // One runnable runs after a 10 ms delay, the other is queued on backgroundView's message
        // queue.
        new Handler().postDelayed(new SilhouetteRunnable(this, 0), 10);
        backgroundView.post(new SilhouetteRunnable(this,1));
        n_2 request = b_2.b(this).c(this).i();
        int flag = PhotoX.defaultFlag;
        // The default cloudy background is loaded at start through a target tagged 0.
        n_2 cloudyRequest = request.J("https://i.postimg.cc/s252ZWdB/cloudy-01.jpg");
        cloudyRequest.I(new SilhouetteBitmapTarget(this, 0), cloudyRequest);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_eraser, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The analyzer exists only once segmentImage has run; a failing stop is logged and
        // teardown continues.
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (IOException e) {
                Log.e("ContentValues", "Stop analyzer failed: " + e.getMessage());
            }
        }
        if (overlay != null) {
            overlay.clear();
            overlay = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // This menu id is handled like the back button.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        } else if (menuItem.getItemId() == R.id.mSave) {
            // Captures saveLayout as it currently draws, background and tint views included, into
            // ARGB_8888 bitmaps; the one stored in m0_2.o comes from the second capture.
            Bitmap createBitmap = Bitmap.createBitmap(saveLayout.getWidth(), saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
            saveLayout.draw(new Canvas(createBitmap));
            if (createBitmap != null) {
                View view = saveLayout;
                Bitmap createBitmap2 = Bitmap.createBitmap(view.getWidth(), saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(createBitmap2));
                m0_2.o = createBitmap2;
            }
            Intent intent = new Intent(SilhoutteActivity.this, EditorActivity.class);
            intent.putExtra("done", "done");
            // The result is always set; when opened from home, the editor is also started directly
            // with the same intent.
            setResult(RESULT_OK, intent);
            if (fromHome) {
                startActivity(intent);
                finish();
            } else {
                finish();
            }
            return true;
        } else if (menuItem.getItemId() == R.id.mErase) {
            // The erase screen receives the unmodified source through its static field, and its
            // result returns with request code 1024.
            EraseActivity.originalBitmap = sourceBitmap;
            Intent intent = new Intent(SilhoutteActivity.this, EraseActivity.class);
            intent.putExtra(Constants.OPEN, Constants.KEY_OPEN_SILHOUETTE);
            startActivityForResult(intent, 1024);
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

}
