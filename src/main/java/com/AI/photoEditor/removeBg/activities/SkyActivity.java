/*
 * Lets the user put a new backdrop behind a photo. The photo from m0_2.o is shown on coverView,
 * and backgroundView gets a backdrop chosen from a style list parsed from silhoutte.json, from the
 * gallery, or loaded from a URL. Style taps pass subscription, purchase, pro and ad checks before
 * anything loads. startSegmentation analyses the source bitmap asynchronously and keeps the
 * analyzer in segmenter until onDestroy stops it. Saving renders saveArea into m0_2.o and
 * finishes, also opening EditorActivity when started from Home, and the erase menu item returns
 * under request code 1024.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Context;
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
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AdDialog;
import app.dialogs.AdDialogListener;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.AI.photoEditor.removeBg.views.GraphicOverlay;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.internal.consent_sdk.b0_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.assetpacks.m0_2;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import callbacks.SegmentationResultListener;

import app.helper.ContextHelper;

import app.textedit.MultiTypeWrapper;

import app.listener.OnPositionSelectedListener;

import app.ui.Dispatcher;

import java.io.IOException;
import java.io.InputStream;

import ui.backdrop.AdManager;

import segmentation.ImageSegmentationTransactor;

import app.listeners2.AppUtils;
import app.listeners2.SkyAdCallback;
import app.listeners2.SkyRefreshRunnable;
import app.listeners2.SkyColorSeekBarListener;
import app.ui.BaseActivity;
import app.listeners2.ActivityImageTarget;

import app.adapter.MultiItemAdapter;
import app.adapter.ItemAdapter;

import com.google.android.material.tabs.TabLayout.Tab;

public class SkyActivity extends BaseActivity implements OnPositionSelectedListener, AdDialogListener {
    public RecyclerView optionList, styleList;
    public TabLayout tabLayout;
    public SeekBar brightnessBar, colorBar;
    public ImageView coverView;
    public PhotoView backgroundView;
    /**
     * sourceBitmap is the incoming photo from m0_2.o, or null if that was null. previewBitmap
     * starts as the same object and is replaced in startSegmentation by b0_2.g's result for the
     * cover's size.
     */
    public Bitmap sourceBitmap, previewBitmap;
    public FrameLayout saveArea;
    public ImageSegmentationTransactor segmenter;
    public GraphicOverlay overlay;
    /**
     * Read from the launching intent's iFrom extra. On save it decides whether EditorActivity is
     * started before finishing.
     */
    public boolean fromHome;
    /**
     * Image path of the last tapped style item. It is appended to a fixed host prefix when the
     * backdrop is loaded remotely.
     */
    public String selectedImage;
    public boolean isActive = true;
    /**
     * Parsed from silhoutte.json in onCreate. Only its first data entry is used, both for the
     * style adapter and for the lookups in onPositionSelected.
     */
    public RingModel silhouetteModel = null;
    /**
     * adWatched lets ad-gated items load without showing adDialog. purchased mirrors the product
     * flag in the iap_pref preferences, read in onCreate.
     */
    public boolean adWatched = false, purchased;
    public AdDialog adDialog;
    /**
     * The cut-out on the cover: segmentation sets it, the erase screen started from the menu
     * starts from it, and its result is read back in onActivityResult for request code 1024. If
     * it is null, the cover keeps its current image.
     */
    public static Bitmap sharedBitmap = null;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ContextHelper.wrap(context));
    }

    @Override
    public final void onWatchAd() {
        // Runs through AdDialogListener and shows the rewarded ad with SkyAdCallback instances
        // tagged 2 and 3 as its two callbacks.
        int debugMode = PhotoX.defaultFlag;
        AdManager.showRewardedAd(this, new SkyAdCallback(this, 2), new SkyAdCallback(this, 3));
    }

    @Override
    public final void onPositionSelected(int position) {
        // position indexes the details of the first data entry, the same list the style adapter
        // was built from, so it must be within that list's range.
        String updatedSrc = silhouetteModel.getData().get(0).getDetails().get(position).getImage();
        Boolean isPro = silhouetteModel.getData().get(0).getDetails().get(position).getPro();
        Boolean isAd = silhouetteModel.getData().get(0).getDetails().get(position).getAd();

        selectedImage = updatedSrc;
        // Each else binds to the nearest open if. When the user is neither subscribed nor
        // purchased, a pro item opens ProActivity. An ad item shows adDialog until adWatched is
        // true, item 0 opens the gallery picker, and any other item loads remotely. The two
        // trailing else blocks serve purchased and subscribed users, who skip the pro and ad
        // checks. Example: an unpaid user tapping a free item at position 3 reaches
        // loadRemoteImage.
        if (!Constants.isSubactive) if (!purchased) if (isPro) {
            startActivity(new Intent(SkyActivity.this, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - SkyActivity308");
        } else //Condition ADS
            if (isAd) {
                if (!adWatched) {
                    adDialog.show();
                } else {
                    int debugMode = PhotoX.defaultFlag;
                    loadRemoteImage("https://i.postimg.cc/" + selectedImage);
                }
            } else if (position == 0) {
                Intent i = new Intent(Intent.ACTION_PICK);
                i.setType("image/*");
                // Request code 20. The picked image arrives in the general RESULT_OK branch of
                // onActivityResult and becomes the backdrop.
                startActivityForResult(i, 20);
            } else {
                int debugMode = PhotoX.defaultFlag;
                loadRemoteImage("https://i.postimg.cc/" + selectedImage);
            }
        else { //purchased: no pro or ad gate
            if (position == 0) {
                Intent i = new Intent(Intent.ACTION_PICK);
                i.setType("image/*");
                startActivityForResult(i, 20);
            } else {
                int debugMode = PhotoX.defaultFlag;
                loadRemoteImage("https://i.postimg.cc/" + selectedImage);
            }
        }
        else { //subscribed: no pro or ad gate
            if (position == 0) {
                Intent i = new Intent(Intent.ACTION_PICK);
                i.setType("image/*");
                startActivityForResult(i, 20);
            } else {
                int debugMode = PhotoX.defaultFlag;
                loadRemoteImage("https://i.postimg.cc/" + selectedImage);
            }
        }
    }

    public final void loadRemoteImage(String url) {
        // Builds a Glide request for url through the chained calls and hands it over with
        // ActivityImageTarget(15, this) as its target.
        com.bumptech.glide.n_2 request = com.bumptech.glide.b_2.b(this).c(this).i().J(url);
        request.I(new ActivityImageTarget(15, this), request);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1024 is the erase screen's result. Any other RESULT_OK, which here can only come from
        // the picker's code 20, is read as a gallery pick. Cancelled results change nothing.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            if (sharedBitmap != null)
                coverView.setImageBitmap(sharedBitmap);
        } else if (resultCode == RESULT_OK) {
            try {
                // Decodes the picked content URI at full size into backgroundView. An IOException
                // while opening or reading shows a toast instead.
                Uri imageUri = data.getData();
                InputStream imageStream = getContentResolver().openInputStream(imageUri);
                Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                imageStream.close();

                backgroundView.setImageBitmap(selectedImage);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(SkyActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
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
        setContentView(R.layout.activity_sky);

        loadActionBar();
        String OPEN = getIntent().getStringExtra(Constants.OPEN);
        // getExtras() must return non-null here, so the launching intent needs at least one extra.
        // A missing iFrom key reads as false.
        fromHome = getIntent().getExtras().getBoolean("iFrom");

        // sourceBitmap stays null when m0_2.o is null, and startSegmentation then does nothing.
        if (m0_2.o != null) {
            sourceBitmap = m0_2.o;
        }

        purchased = getSharedPreferences("iap_pref", MODE_PRIVATE).getBoolean("product", false);
        FrameLayout iBanner = findViewById(R.id.iBanner);
        adDialog = new AdDialog(SkyActivity.this, SkyActivity.this);
        // Ads load only when all three flags are false: subscription, in-app purchase and the
        // premiumPurchase preference. Each of the three else branches hides the banner instead.
        if (!Constants.isSubactive) if(!purchased) if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
            int debugMode = PhotoX.defaultFlag;
            AdManager.loadInterstitialAd(this);
            AdManager.loadBannerAd(iBanner, this);
            AdManager.loadRewardedAd(this);
        } else {
            Log.e("ContentValues", "onCreate: PremiumPurchaseDOneCloseAds - banner");
            iBanner.setVisibility(View.GONE);
        }
        else {
            iBanner.setVisibility(View.GONE);
        }else {
            iBanner.setVisibility(View.GONE);
        }



        // Until startSegmentation runs, the preview is the source bitmap itself.
        previewBitmap = sourceBitmap;

        ImageView iGone = findViewById(R.id.ivGone);
        com.bumptech.glide.b_2.b(this).c(this).l(R.drawable.iv_loading).H(iGone);

        overlay = findViewById(R.id.previewOverlay);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        try {
            // If parsing throws, the trace is printed and silhouetteModel keeps its null starting
            // value.
            silhouetteModel = gson.fromJson(Config.iResource(SkyActivity.this, "silhoutte.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        saveArea = findViewById(R.id.iSave);
        backgroundView = findViewById(R.id.ivBg);
        coverView = findViewById(R.id.ivCover);
        styleList = findViewById(R.id.rvStyle);

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        styleList.setLayoutManager(layoutManager);
        styleList.setHasFixedSize(true);

        brightnessBar = findViewById(R.id.sbBright);
        // A runnable posted to the view runs on the UI thread once the view is attached. A second
        // SkyRefreshRunnable, tagged 0, is posted 10 ms later below.
        coverView.post(new SkyRefreshRunnable(this, 1));
        Log.e("ContentValues", "onCreate: iClicked " + silhouetteModel.getData());
        // Built from the first data entry, the same list that onPositionSelected indexes into.
        ItemAdapter brightLists = new ItemAdapter(SkyActivity.this, silhouetteModel.getData().get(0), R.drawable.iv_picker, true, SkyActivity.this, null, 0);
        styleList.setAdapter(brightLists);
        coverView.setImageBitmap(sourceBitmap);

        new Handler().postDelayed(new SkyRefreshRunnable(this, 0), 10);

        optionList = findViewById(R.id.rvOptions);
        colorBar = findViewById(R.id.sbColor);
        AppUtils.setLinearLayoutManager(LinearLayoutManager.HORIZONTAL, optionList);
        optionList.setHasFixedSize(true);

        // Tool options come from the skyIcon and skyTitle arrays, and their clicks go to a
        // Dispatcher tagged 25.
        MultiItemAdapter skyLists = new MultiItemAdapter(SkyActivity.this, Config.eTool(SkyActivity.this, R.array.skyIcon, R.array.skyTitle), new Dispatcher(25, this));
        optionList.setAdapter(skyLists);

        tabLayout = findViewById(R.id.tabBg);
        Tab tabCloudy = tabLayout.newTab();
        tabCloudy.setText(getResources().getString(R.string.cloudy));
        tabLayout.addTab(tabCloudy);
        Tab tabColor = tabLayout.newTab();
        tabColor.setText(getResources().getString(R.string.color));
        tabLayout.addTab(tabColor);
        Tab tabNight = tabLayout.newTab();
        tabNight.setText(getResources().getString(R.string.night));
        tabLayout.addTab(tabNight);
        Tab tabSpecial = tabLayout.newTab();
        tabSpecial.setText(getResources().getString(R.string.special));
        tabLayout.addTab(tabSpecial);
        Tab tabStorm = tabLayout.newTab();
        tabStorm.setText(getResources().getString(R.string.storm));
        tabLayout.addTab(tabStorm);
        Tab tabSunset = tabLayout.newTab();
        tabSunset.setText(getResources().getString(R.string.sunset));
        tabLayout.addTab(tabSunset);

        // Seven boundaries for six tabs, passed with tabLayout and styleList to Config.iScrolling.
        // Read as start indexes, Cloudy spans 0–53, Color 54–93 and Sunset 169–210.
        int[] tabStart = {0, 54, 94, 118, 134, 169, 211};
        Config.iScrolling(SkyActivity.this, tabLayout, styleList, tabStart);

        // Tags 0 and 1 give the same listener class separate roles for the brightness bar and the
        // color bar.
        brightnessBar.setOnSeekBarChangeListener(new SkyColorSeekBarListener(this, 0));
        colorBar.setOnSeekBarChangeListener(new SkyColorSeekBarListener(this, 1));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_eraser, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the analyzer created in startSegmentation. segmenter is null if segmentation never
        // ran, and a failed stop is only logged.
        if (segmenter != null) {
            try {
                segmenter.analyzer.stop();
            } catch (IOException e) {
                Log.e(
                        "StillImageSegTransactor",
                        "Exception thrown while trying to close image segmentation transactor: " + e.getMessage());
            }
            segmenter = null;
        }
        // Clears the overlay's graphics and drops the reference.
        if (overlay != null) {
            overlay.clear();
            overlay = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.mSave) {
            View v1 = saveArea;
            // Renders saveArea at its current laid-out size. createBitmap rejects a zero width or
            // height, so the view must already be measured.
            Bitmap b = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v1.draw(c);
            if (b != null) {
                View v = saveArea;
                Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                v.draw(canvas);

                // Only the second render is stored, replacing the bitmap this screen read from
                // m0_2.o in onCreate.
                m0_2.o = bitmap;
            }
            Intent edit = new Intent(SkyActivity.this, EditorActivity.class);
            edit.putExtra("done", "done");
            // The result is set before finish so a caller using startActivityForResult gets
            // RESULT_OK. When opened from Home, EditorActivity is also started with the same
            // intent.
            setResult(RESULT_OK, edit);

            if (fromHome) {
                startActivity(edit);
                finish();
            } else {
                finish();
            }

            return true;
        } else if (item.getItemId() == R.id.mErase) {
            // The erase screen starts from EraseActivity.originalBitmap, and Constants.OPEN_SKY is
            // put under the Constants.OPEN key.
            EraseActivity.originalBitmap = sharedBitmap;
            Intent intent1 = new Intent(SkyActivity.this, EraseActivity.class);
            intent1.putExtra(Constants.OPEN, Constants.OPEN_SKY);
            startActivityForResult(intent1, 1024);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static entry point that works on the given activity and does nothing while sourceBitmap is
     * null. It reads coverView's width and height, which are 0 before layout, so the view must be
     * measured first.
     */
    public static void startSegmentation(SkyActivity skyActivity) {
        if (skyActivity.sourceBitmap != null) {
            skyActivity.previewBitmap = b0_2.g(skyActivity.sourceBitmap, skyActivity.coverView.getWidth(), skyActivity.coverView.getHeight());

            // saveArea is sized to previewBitmap, so a saved render has the preview's dimensions.
            skyActivity.saveArea.setLayoutParams(new LinearLayout.LayoutParams(skyActivity.previewBitmap.getWidth(), skyActivity.previewBitmap.getHeight()));
            Bitmap bitmap = skyActivity.sourceBitmap;
            MLImageSegmentationSetting setting =
                    new MLImageSegmentationSetting.Factory()
                            .setAnalyzerType(1)
                            .create();
            Context context = skyActivity.getApplicationContext();
            ImageView coverView = skyActivity.coverView;

            // Kept in segmenter so that onDestroy can stop its analyzer.
            ImageSegmentationTransactor transactor = new ImageSegmentationTransactor(setting, bitmap, coverView);
            skyActivity.segmenter = transactor;

            // analyse the source bitmap and hand the result to the overlay
            Bitmap frameBitmap = skyActivity.sourceBitmap;
            GraphicOverlay overlay = skyActivity.overlay;
            MLFrame frame = new MLFrame.Creator().setBitmap(frameBitmap).create();
            // Analysis runs asynchronously on the full-size source, not on the preview. Success
            // goes to a SegmentationResultListener holding the transactor, bitmap and overlay, and
            // failure goes to a MultiTypeWrapper tagged 1.
            transactor.analyzer.asyncAnalyseFrame(frame)
                    .addOnSuccessListener(new SegmentationResultListener(transactor, frameBitmap, overlay))
                    .addOnFailureListener(new MultiTypeWrapper(1, transactor));
        }
    }
}
