/*
 * Shows a cutout photo with a texture overlay that can be blended, faded and saved back for the
 * editor. The cutout arrives through a static bitmap field, and the texture (a bundled drawable at
 * first, later a downloaded or gallery image) is center-cropped to the cutout's size. A fixed
 * chain of Porter-Duff composites then derives the mask, inverted, blend and effect bitmaps, each
 * built from the ones before it, so they must be rebuilt in that order whenever the cutout or
 * texture changes. A GPUImage blend filter, picked by `selectedEffect`, renders the final overlay
 * into the effect view, whose alpha follows the opacity seek bar. Texture picks are gated by
 * subscription, purchase and rewarded-ad state, and saving draws the layered frame into the shared
 * static bitmap.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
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

import androidx.appcompat.widget.l2_2;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;

import ui.backdrop.AdManager;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.bumptech.glide.Glide;
import com.google.android.gms.internal.consent_sdk.b0_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.assetpacks.m0_2;
import com.google.gson.Gson;

import app.listeners2.ActivityImageTarget;
import app.listeners2.AppUtils;
import app.ui.BaseActivity;
import app.listeners2.OverlayAdListener;
import app.listeners2.OverlayRunnable;
import common.OverlaySeekBarListener;
import app.listeners2.OverlayShowClickListener;
import app.listeners2.ToolSelectListener;

import app.dialogs.AdDialog;
import app.dialogs.AdDialogListener;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import filters.FilterEffect;

import java.io.IOException;
import java.io.InputStream;

import app.listener.OnIndexChangedListener;
import app.listener.OnPositionSelectedListener;

/**
 * Acts as the item listener for the texture adapter (position and index callbacks) and as the
 * rewarded-ad dialog's listener, so the gating for pro and ad items happens in these callbacks.
 */
public class OverlayActivity extends BaseActivity implements OnPositionSelectedListener, OnIndexChangedListener, AdDialogListener {
    public static final int DEFAULT_MODE;
    /**
     * Stays null until `overlay.json` is parsed in `onCreate`; every item lookup reads only the
     * first data group's details list, indexed by adapter position.
     */
    public RingModel overlayModel = null;
    public RecyclerView styleList;
    public TabLayout titleTabs;
    public TabLayout effectTabs;
    public ImageView originalView;
    public ImageView effectView;
    public SeekBar opacitySeekBar;
    public FrameLayout layerLayout;
    public GPUImage effectProcessor;
    public AdDialog rewardDialog;
    public FilterEffect effectOne;
    public FilterEffect effectTwo;
    public FilterEffect effectThree;
    public FilterEffect effectFour;
    public FilterEffect effectFive;
    public FilterEffect effectSix;
    public FilterEffect effectSeven;
    public FilterEffect effectEight;
    public FilterEffect effectNine;
    public FilterEffect effectTen;
    public FilterEffect effectEleven;
    public FilterEffect effectTwelve;
    public FilterEffect effectThirteen;
    public FilterEffect effectFourteen;
    public FilterEffect effectFifteen;
    public FilterEffect effectSixteen;
    public FilterEffect effectSeventeen;
    public FilterEffect effectZero;
    public GPUImageDissolveBlendFilter effectCustom;
    public boolean isPurchased;
    public String selectedImage;
    /**
     * Sixteen ascending offsets that are handed, together with the title tabs and the style list,
     * to `Config.iScrolling`.
     */
    public final int[] tabOffsets = new int[]{0, 8, 25, 32, 43, 49, 71, 94, 118, 134, 144, 156, 171, 186, 227, 248};
    /**
     * Blend selector read by `applySelectedEffect`; the default of 2 builds `FilterEffect(16)`.
     */
    public int selectedEffect = 2;
    /**
     * The cutout being edited. Every derived bitmap below is made at its width and height, because
     * the texture is center-cropped to exactly that size.
     */
    public Bitmap sourceBitmap;
    /**
     * Texture layer: the bundled `analog1` drawable or a user-chosen image, center-cropped to the
     * cutout's size.
     */
    public Bitmap analogBitmap;
    /**
     * The cutout drawn over itself with DST_OUT. Only its partly transparent pixels survive, with
     * reduced alpha.
     */
    public Bitmap cutoutBitmap;
    /**
     * The texture with the mask's alpha punched out of it. Fully opaque and fully transparent
     * cutout pixels leave the texture untouched there.
     */
    public Bitmap invertedBitmap;
    /**
     * Inverted texture with the cutout drawn on top; used as the GPUImage input image.
     */
    public Bitmap blendBitmap;
    /**
     * Inverted texture kept only where the cutout has alpha; shown on `effectView` and passed to
     * each blend filter as its second bitmap.
     */
    public Bitmap effectBitmap;
    /**
     * Set here to a version of the cutout fitted to `originalView`; its size becomes the size of
     * `layerLayout`.
     */
    public Bitmap scaledSource;
    /**
     * Starts false; while false, ad-gated items open the reward dialog instead of applying.
     */
    public boolean adUnlocked = false;
    /**
     * True until the first texture is applied or an item is adjusted. `onAdjustSelected` reveals
     * the settings panel only while this is still true, unless the item is an unlocked ad item.
     */
    public boolean firstPick = true;
    /**
     * Read from the `iFrom` extra; decides whether saving starts `EditorActivity` or only returns
     * a result.
     */
    public boolean fromHome;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Static so it can be invoked with an activity instance; reads `originalView`'s current width
     * and height, so it only gives a useful size after that view has been laid out. It does
     * nothing when no cutout was handed over.
     */
    public static void initBitmaps(OverlayActivity activity) {
        if (activity.sourceBitmap == null) {
            return;
        }
        Bitmap source = activity.sourceBitmap;
        ImageView imageView = activity.originalView;
        // `layerLayout` is resized to this bitmap so the stacked original and effect views share
        // one frame. Saving later draws that frame at this size.
        activity.scaledSource = b0_2.g(source, imageView.getWidth(), imageView.getHeight());
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(activity.scaledSource.getWidth(), activity.scaledSource.getHeight());
        activity.layerLayout.setLayoutParams(layoutParams);
        if (activity.scaledSource == null || activity.originalView == null) {
            return;
        }

        // The texture is cropped to the full cutout size, not the view-fitted size, so that every
        // composite below lines up pixel for pixel with `sourceBitmap` at offset 0,0.
        activity.analogBitmap = centerCropBitmap(
                BitmapFactory.decodeResource(activity.getResources(), R.drawable.analog1),
                activity.sourceBitmap.getWidth(),
                activity.sourceBitmap.getHeight());
        // The order matters: the mask needs `analogBitmap`, the inverted bitmap needs the mask,
        // and both the blend and effect bitmaps need the inverted one. Reordering these calls
        // would read stale or null fields.
        activity.cutoutBitmap = activity.createMaskBitmap();
        activity.invertedBitmap = activity.createInvertedBitmap();
        activity.blendBitmap = activity.createBlendBitmap();
        activity.originalView.setImageBitmap(activity.sourceBitmap);
        activity.effectBitmap = activity.createSourceInBitmap();
        activity.effectView.setImageBitmap(activity.effectBitmap);
        // `setImageAlpha` takes 0 to 255, so the seek bar's progress is used directly as the
        // overlay's opacity.
        activity.effectView.setImageAlpha(activity.opacitySeekBar.getProgress());
    }

    // Scales the bitmap to cover the target size and centers it, cropping the overflow.
    public static Bitmap centerCropBitmap(Bitmap source, int targetW, int targetH) {
        int width = source.getWidth();
        int height = source.getHeight();
        // The larger ratio makes the image cover both sides. Example: a 400x200 source into
        // 300x300 gives max(0.75, 1.5) = 1.5, so it is scaled to 600x300.
        float ratio = Math.max((float) targetW / width, (float) targetH / height);
        float scaledW = width * ratio;
        float scaledH = height * ratio;
        // Overflow is split evenly: in the example left = (300 - 600) / 2 = -150, so 150 px are
        // cut from each side and top stays 0.
        float left = (targetW - scaledW) / 2f;
        float top = (targetH - scaledH) / 2f;

        Bitmap result = Bitmap.createBitmap(targetW, targetH, source.getConfig());
        Canvas canvas = new Canvas(result);
        RectF dst = new RectF(left, top, left + scaledW, top + scaledH);
        // A null source rect draws the whole bitmap, and the canvas clips whatever falls outside
        // `result`.
        canvas.drawBitmap(source, null, dst, null);

        return result;
    }

    /**
     * Keeps only the cutout's semi-transparent fringe. DST_OUT multiplies the destination by one
     * minus the source alpha, so a pixel of alpha a ends with a(1 - a): 1 becomes 0, 0 stays 0,
     * and 0.5 becomes 0.25.
     */
    public final Bitmap createMaskBitmap() {
        Bitmap result = Bitmap.createBitmap(
                analogBitmap.getWidth(),
                analogBitmap.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(sourceBitmap, 0f, 0f, null);
        // Drawing the same bitmap again through DST_OUT is what erases it against itself; the
        // first draw only supplies the destination.
        canvas.drawBitmap(sourceBitmap, 0f, 0f, paint);
        paint.setXfermode(null);
        return result;
    }

    /**
     * Both layers are drawn with the default source-over mode, so wherever the cutout is opaque it
     * fully hides the texture beneath.
     */
    public final Bitmap createBlendBitmap() {
        Bitmap result = Bitmap.createBitmap(
                invertedBitmap.getWidth(),
                invertedBitmap.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(invertedBitmap, 0f, 0f, null);
        canvas.drawBitmap(sourceBitmap, 0f, 0f, null);
        return result;
    }

    /**
     * SRC_IN keeps the drawn layer only where the destination has alpha, scaled by it. The result
     * is the inverted texture clipped to the cutout's shape, transparent elsewhere.
     */
    public final Bitmap createSourceInBitmap() {
        Bitmap result = Bitmap.createBitmap(
                analogBitmap.getWidth(),
                analogBitmap.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(sourceBitmap, 0f, 0f, null);
        canvas.drawBitmap(invertedBitmap, 0f, 0f, paint);
        paint.setXfermode(null);
        return result;
    }

    /**
     * DST_OUT removes texture in proportion to mask alpha, so the texture is thinned only under
     * the cutout's soft edges. Where the mask is empty the texture is kept at full strength.
     */
    public final Bitmap createInvertedBitmap() {
        Bitmap result = Bitmap.createBitmap(
                analogBitmap.getWidth(),
                analogBitmap.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(analogBitmap, 0f, 0f, null);
        canvas.drawBitmap(cutoutBitmap, 0f, 0f, paint);
        paint.setXfermode(null);
        return result;
    }

    // Builds the blend filter for the selected blend tab and renders it over the blend bitmap.
    public final void applySelectedEffect() {
        // selectedEffect values do not map to FilterEffect ids in order: for example 1 gives 13,
        // 15 gives 2, and 16 uses the dissolve blend. Any value outside 1 to 19 adds no filter, but the
        // processor still runs on blendBitmap and replaces the shown image.
        if (selectedEffect == 1) {
            effectThirteen = new FilterEffect(13);
            effectThirteen.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectThirteen);
        } else if (selectedEffect == 2) {
            effectSixteen = new FilterEffect(16);
            effectSixteen.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectSixteen);
        } else if (selectedEffect == 3) {
            effectTwelve = new FilterEffect(12);
            effectTwelve.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectTwelve);
        } else if (selectedEffect == 4) {
            effectTen = new FilterEffect(10);
            effectTen.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectTen);
        } else if (selectedEffect == 5) {
            effectFour = new FilterEffect(4);
            effectFour.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectFour);
        }else if (selectedEffect == 6) {
            effectFourteen = new FilterEffect(14);
            effectFourteen.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectFourteen);

        } else if (selectedEffect == 7) {
            effectZero = new FilterEffect(0);
            effectZero.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectZero);
        } else if (selectedEffect == 8) {
            effectFive = new FilterEffect(5);
            effectFive.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectFive);
        } else if (selectedEffect == 9) {
            effectEight = new FilterEffect(8);
            effectEight.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectEight);
        } else if (selectedEffect == 10) {
            effectSeven = new FilterEffect(7);
            effectSeven.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectSeven);
        } else if (selectedEffect == 11) {
            effectThree = new FilterEffect(3);
            effectThree.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectThree);
        } else if (selectedEffect == 12) {
            effectSix = new FilterEffect(6);
            effectSix.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectSix);

        } else if (selectedEffect == 13) {
            effectEleven = new FilterEffect(11);
            effectEleven.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectEleven);
        } else if (selectedEffect == 14) {
            effectSeventeen = new FilterEffect(17);
            effectSeventeen.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectSeventeen);
        } else if (selectedEffect == 16) {
            effectCustom = new GPUImageDissolveBlendFilter();
            effectCustom.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectCustom);
        } else if (selectedEffect == 15) {
            effectTwo = new FilterEffect(2);
            effectTwo.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectTwo);
        } else if (selectedEffect == 17) {
            effectOne = new FilterEffect(1);
            effectOne.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectOne);
        } else if (selectedEffect == 18) {
            effectNine = new FilterEffect(9);
            effectNine.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectNine);
        } else if (selectedEffect == 19) {
            effectFifteen = new FilterEffect(15);
            effectFifteen.setBitmap(effectBitmap);
            effectProcessor.setFilter(effectFifteen);

        }

        // Each branch above makes a new filter and stores it in its field; the filter gets
        // `effectBitmap` as its second bitmap, while `blendBitmap` is the image it is applied to.
        effectProcessor.setImage(blendBitmap);
        effectProcessor.requestRender();
        // Replaces the plain effect bitmap shown until now. The view's alpha from the seek bar is
        // left as it was.
        effectView.setImageBitmap(effectProcessor.getBitmapWithFilterApplied());
    }

    /**
     * Despite its name, this replaces the texture, not the cutout. It needs a non-null
     * `sourceBitmap` for the crop size, and reruns the whole composite chain in its required order
     * but applies no blend filter itself.
     */
    public final void setSourceBitmap(Bitmap bitmap) {
        // The new texture is forced to the cutout's dimensions, so images of any aspect ratio fit
        // the same composites.
        analogBitmap = centerCropBitmap(bitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        cutoutBitmap = createMaskBitmap();
        invertedBitmap = createInvertedBitmap();
        blendBitmap = createBlendBitmap();
        originalView.setImageBitmap(sourceBitmap);
        effectBitmap = createSourceInBitmap();
        effectView.setImageBitmap(effectBitmap);
        effectView.setImageAlpha(opacitySeekBar.getProgress());
    }

    /**
     * Glide decodes the URL as a bitmap and delivers it to an `ActivityImageTarget` built with
     * code 9 and this activity; nothing is applied here directly.
     */
    public final void loadImage(String url) {
        ActivityImageTarget target = new ActivityImageTarget(9, this);
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into((com.bumptech.glide.request.target.Target) target);
    }

    /**
     * Shows the ad through `AdManager`, passing two `OverlayAdListener`s bound to this activity
     * with codes 2 and 3.
     */
    @Override
    public final void onWatchAd() {
        AdManager.showAd(
                this,
                new OverlayAdListener(this, 2),
                new OverlayAdListener(this, 3)
        );
    }

    /**
     * Checks are ordered: pro items without a subscription or purchase open the upgrade screen
     * first, then ad items go through the reward gate, and only then does index 0 open the
     * gallery. Any other item is downloaded from the hosted image base plus its `image` path.
     */
    @Override
    public final void onPositionSelected(int clickedIndex) {
        selectedImage = overlayModel.getData().get(0).getDetails().get(clickedIndex).getImage();
        Boolean isPro = overlayModel.getData().get(0).getDetails().get(clickedIndex).getPro();
        Boolean isAd = overlayModel.getData().get(0).getDetails().get(clickedIndex).getAd();
        // A subscription or a stored purchase bypasses both the pro and the ad gates.
        if (!Constants.isSubactive && !isPurchased && isPro) {
            startActivity(new Intent(this, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - ArtActivity308");
            return;
        }
        if (!Constants.isSubactive && !isPurchased && isAd) {
            if (!adUnlocked) {
                rewardDialog.show();
                return;
            }
            // Reached only after `adUnlocked` is true, so the reward dialog is skipped and the
            // texture loads at once.
            loadImage("https://i.postimg.cc/" + selectedImage);
        } else if (clickedIndex == 0) {
            // Item 0 is the gallery entry; the picked image comes back through `onActivityResult`
            // with request code 20.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 20);
        } else {
            loadImage("https://i.postimg.cc/" + selectedImage);
        }
    }

    /**
     * Uses the same pro and ad gates as `onPositionSelected`, but on success it only switches
     * panels. Once `firstPick` is false, non-gated items change nothing here.
     */
    @Override
    public final void onAdjustSelected(int selectedIndex) {
        Boolean isPro = overlayModel.getData().get(0).getDetails().get(selectedIndex).getPro();
        Boolean isAd = overlayModel.getData().get(0).getDetails().get(selectedIndex).getAd();
        if (!Constants.isSubactive && !isPurchased && isPro) {
            startActivity(new Intent(this, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - ArtActivity308");
            return;
        }
        if (!Constants.isSubactive && !isPurchased && isAd) {
            if (!adUnlocked) {
                rewardDialog.show();
                return;
            }
            // An unlocked ad item always swaps the overlay list for the settings panel, even after
            // the first pick.
            firstPick = false;
            Config.iVisible(findViewById(R.id.oSet));
            findViewById(R.id.iOverlay).setVisibility(View.GONE);
        } else if (firstPick) {
            firstPick = false;
            Config.iVisible(findViewById(R.id.oSet));
            findViewById(R.id.iOverlay).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any successful result is handled as a picked image;
        // cancelled picks leave everything unchanged.
        if (resultCode == RESULT_OK) {
            try {
                Uri selectedImageUri = data.getData();
                Bitmap bit;
                // Try-with-resources closes the stream even when decoding fails; a missing file
                // surfaces as an `IOException` subclass and reaches the toast below.
                try (InputStream inputStream = getContentResolver().openInputStream(selectedImageUri)) {
                    bit = BitmapFactory.decodeStream(inputStream);
                }
                // `decodeStream` returns null for data it cannot decode, so this covers non-image
                // picks without an exception.
                if (bit == null) {
                    Toast.makeText(this, getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
                    return;
                }
                // The texture must be rebuilt before the filter runs, since `applySelectedEffect`
                // reads the new `blendBitmap` and `effectBitmap`.
                setSourceBitmap(bit);
                applySelectedEffect();
                firstPick = false;
                // Clears `firstPick` and swaps panels just as a first adjust would, so a later
                // `onAdjustSelected` call won't swap them again.
                findViewById(R.id.iOverlay).setVisibility(View.GONE);
                Config.iVisible(findViewById(R.id.oSet));

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Finishes without calling super, so no result is set on a plain back press.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before `super.onCreate`, so its window setup happens before the base activity is
        // created.
        prepareWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay);
        setupToolbar();
        getIntent().getStringExtra(Constants.OPEN);
        fromHome = getIntent().getExtras().getBoolean("iFrom");
        // The cutout comes through a static field; if it is null, `sourceBitmap` stays null and
        // `initBitmaps` returns early.
        Bitmap extraBitmap = m0_2.o;
        if (extraBitmap != null) {
            sourceBitmap = extraBitmap;
        }
        rewardDialog = new AdDialog(this, this);
        SharedPreferences pref = getSharedPreferences("iap_pref", MODE_PRIVATE);
        isPurchased = pref.getBoolean("product", false);
        FrameLayout bannerContainer = findViewById(R.id.iBanner);
        // Ads load only when there is no subscription, no stored `product` purchase and no
        // `premiumPurchase` flag; in every other case the banner is hidden.
        if (!Constants.isSubactive && !isPurchased) {
            if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
                AdManager.initialize(this);
                AdManager.loadBanner(bannerContainer, this);
                AdManager.loadInterstitial(this);
            } else {
                Log.e("ContentValues", "onCreate: PremiumPurchaseDOneCloseAds - banner");
                bannerContainer.setVisibility(View.GONE);
            }
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
        // Starts as the unscaled cutout and is replaced with the fitted bitmap once sizing runs.
        scaledSource = sourceBitmap;
        originalView = findViewById(R.id.ivOriginal);
        effectView = findViewById(R.id.ivEffect);
        opacitySeekBar = findViewById(R.id.sbOverlay);
        layerLayout = findViewById(R.id.flLayer);
        ImageView gifImageView = findViewById(R.id.ivGone);
        Glide.with(this).load(R.drawable.iv_loading).into(gifImageView);
        // Two tasks are queued on the main thread: one after a 10 ms delay, and one through
        // `View.post`, which runs only after `originalView` is attached. Both run after `onCreate`
        // returns.
        new Handler().postDelayed(new OverlayRunnable(this, 0), 10);

        originalView.post(new OverlayRunnable(this, 1));
        styleList = findViewById(R.id.rvStyle);
        // The application context keeps the GPUImage renderer from holding this activity.
        effectProcessor = new GPUImage(getApplicationContext());

        TabLayout tabLayout = findViewById(R.id.tabTitle);
        titleTabs = tabLayout;
        // Tabs are added in a fixed order, and a TabLayout numbers tab positions in that same
        // order.
        TabLayout.Tab tab = tabLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.analog, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.gradient, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.paper, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.wall, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.water_color, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.abstrac, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.artistic, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.bokeh, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.flame, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.grunge, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.light_lea2, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.light_leak, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.postcard, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.neon, tab, tabLayout, tab);
        tab = tabLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.vintage, tab, tabLayout, tab);


        // Links the fifteen title tabs with the style list, using `tabOffsets`.
        Config.iScrolling(this, tabLayout, styleList, tabOffsets);

        // Nineteen blend tabs; their listener is a `ToolSelectListener` created with code 1.
        TabLayout effectLayout = findViewById(R.id.tabEffect);
        effectTabs = effectLayout;
        TabLayout.Tab effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.normal, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.blend_screen, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.blend_multiply, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.blend_Lighten, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.blend_darken, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.overlay, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.blend_Add, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.blend_diff, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.blend_hard_light, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.blend_exclusion, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.blend_color_dodge, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.blend_divide, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.blend_linear_burn, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.blend_soft_light, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.blend_dissolve, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.blend_color_burn, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.color, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.hue, effectTab, effectLayout, effectTab);
        effectTab = effectLayout.newTab();
        AppUtils.setupOverlayTab(this, R.string.saturation, effectTab, effectLayout, effectTab);
        effectLayout.setOnTabSelectedListener(new ToolSelectListener(this, 1));

        try {
            // The texture catalogue is read from the asset `overlay.json` and mapped by Gson into
            // `RingModel`.
            String assetsJson = Config.iResource(this, "overlay.json");
            overlayModel = new Gson().fromJson(assetsJson, RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("ContentValues", "onCreate: iClicked " + overlayModel.getData());

        // This activity is passed twice so the adapter can deliver both position and index
        // callbacks to it.
        ItemAdapter adapter = new ItemAdapter(this, overlayModel.getData().get(0), R.drawable.iv_picker, true, this, this, 0);
        styleList.setAdapter(adapter);
        findViewById(R.id.ivCompare).setOnTouchListener(new l2_2(13, this));
        findViewById(R.id.ivClose).setOnClickListener(new OverlayShowClickListener(this));
        // Opacity changes go through an `OverlaySeekBarListener` created with code 4.
        opacitySeekBar.setOnSeekBarChangeListener(new OverlaySeekBarListener(this, 4));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    /**
     * The home button routes through `onBackPressed`, so it also finishes without a result.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Bitmap bitmap;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        else if (id == R.id.mSave) {
            // `layerLayout` must have a non-zero size here, since `Bitmap.createBitmap` throws on
            // a zero width or height.
            bitmap = Bitmap.createBitmap(layerLayout.getWidth(), layerLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            layerLayout.draw(canvas);
            if (bitmap != null) {
                bitmap = Bitmap.createBitmap(layerLayout.getWidth(), layerLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                layerLayout.draw(c);
                // The rendered frame, original plus blended overlay, goes into the same static
                // field the cutout was read from in `onCreate`.
                m0_2.o = bitmap;
            }
            Intent resultIntent = new Intent(this, EditorActivity.class);
            resultIntent.putExtra("done", "done");
            // The result is set before `finish`, so the calling activity receives `RESULT_OK` with
            // the `done` extra.
            setResult(RESULT_OK, resultIntent);

            // When opened from Home, the editor is started next with the result intent.
            // Otherwise the result is just returned to the caller.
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
