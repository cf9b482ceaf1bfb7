/*
 * Runs the main photo editing screen. It loads one bitmap into a PhotoEditorView and offers a
 * horizontal tool strip. Drawing, text and stickers are edited in place, while the other tools
 * receive the bitmap in a separate activity and hand the result back. The int mode tracks the
 * in-place state (1 idle, 2 text, 3 sticker, 4 draw) alongside currentTool: onToolSelected enters
 * a state, and onBackPressed or the Save menu item leaves it, returning mode to 1 and currentTool
 * to NONE. Bitmaps travel to and from tool activities through the static field m0_2.o rather than
 * intent extras, and request code 900 marks those launches. Panels appear and disappear through
 * slideUp and slideDown, and ConstraintSet re-anchors the zoom area above whichever bottom panel
 * is showing.
 */
package com.AI.photoEditor.removeBg.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AdDialog;
import app.dialogs.AdDialogListener;
import app.listeners.TaggedCallback;
import app.listeners2.ActivityImageTarget;
import app.listeners2.AppUtils;
import app.ui.BaseActivity;
import app.listeners2.DialogDismissClickListener;
import app.listeners2.EditorAdListener;
import app.listeners2.EditorBitmapTask;
import app.listeners2.EditorCallbacks;
import app.listeners2.EditorResizeClickListener;
import app.listeners2.EditorSeekListener;
import app.listeners2.EditorTouchListener;
import app.listeners2.EditorUndoRedoClickListener;
import app.listeners2.EditorUpdateRunnable;
import app.listeners2.TabTitleUpdater;
import app.textedit.TextFragment;

import com.AI.photoEditor.removeBg.Editor.PhotoEditorView;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.loading.LoadingView;
import com.AI.photoEditor.removeBg.model.Datum;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.AI.photoEditor.removeBg.tools.iType;
import com.AI.photoEditor.removeBg.views.ZoomLayout;
import com.google.android.gms.internal.ads.hp0;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.assetpacks.m0_2;

import drawing.DrawController;

import sticker.IconItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import ads.AdLoader;
import ui.backdrop.AdManager;

import drawing.BrushView;
import brush.EditorConfig;

import androidx.constraintlayout.widget.ConstraintSet;

import app.adapter.ColorAdapter;
import app.adapter.ColorItem;
import app.adapter.MediaAdapter;
import app.adapter.MultiItemAdapter;
import app.adapter.OnColorSelectedListener;
import app.adapter.OnToolSelectedListener;
import app.adapter.ToolAdapter;

/**
 * Holds every view reference as a public field, so helper listener and task classes built with
 * this activity can reach the same widgets and state that the methods below change.
 */
@SuppressLint("StaticFieldLeak")
public class EditorActivity extends BaseActivity implements OnColorSelectedListener, OnToolSelectedListener, AdDialogListener {

    /**
     * Passed to m0_2.p from onCreate.
     */
    public static final int DEFAULT_FLAG = 0;

    public ZoomLayout zoomLayout;

    public Toolbar toolbar;

    public SeekBar opacitySeekBar;

    public SeekBar sizeSeekBar;

    public SeekBar stickerSeekBar;

    public ConstraintLayout rootLayout;

    public ConstraintLayout stickerLayout;

    public RecyclerView toolsRecycler;

    public RecyclerView moreToolsRecycler;

    public RecyclerView colorRecycler;

    public RecyclerView optionsRecycler;

    public RecyclerView stickerRecycler;

    public RecyclerView effectStickersRecycler;

    public Guideline paintGuideline;

    public Guideline bottomGuideline;

    public DrawController drawController;

    public PhotoEditorView photoEditorView;

    public Animation slideUpAnimation;

    public Animation slideDownAnimation;

    public ImageView addStickerButton;

    /**
     * Read from the launching intent's booleanServiceCollage extra. It switches the tool strip to
     * the collage adapter variant and makes Save return the bitmap to the caller instead of
     * opening the save dialog.
     */
    public boolean collageMode;

    public TextView addTextButton;

    /**
     * Copied once in onCreate from the iap_pref preference key product. Together with
     * Constants.isSubactive and the premiumPurchase preference, it decides whether ads load and
     * which icons the save dialog shows on its larger size rows.
     */
    public boolean isPurchased;

    public TextView stickersLabel;

    public AdDialog toolsHelper;

    public RelativeLayout stickersPanel;

    public RelativeLayout textPanel;

    public int pendingState;

    public LinearLayout paintPanel;

    public LoadingView loadingView;

    /**
     * 1 means no in-place tool is open; onToolSelected sets 2 for text, 3 for stickers and 4 for
     * drawing. onOptionsItemSelected branches on this value to commit the matching edit, and every
     * commit path resets it to 1.
     */
    public int mode = 1;

    /**
     * Kept separately from mode because tools that open another activity change currentTool but
     * not mode. After returning from such a tool, currentTool still names it, so the next back
     * press takes the Config.closed branch in onBackPressed.
     */
    public iType currentTool = iType.NONE;

    /**
     * Both models are parsed from JSON assets in onCreate and stay null if reading or parsing
     * fails.
     */
    public RingModel stickersModel = null;

    public RingModel iconsModel = null;

    public boolean isReady = false;

    public Bitmap cachedBitmap = null;

    /**
     * Defaults to png, which matches the first tab and the initial format label of the save
     * dialog.
     */
    public String outputFormat = "png";

    /**
     * Restores the paint panel to its starting values each time drawing is entered. A new
     * ColorAdapter is installed so that any earlier selection is dropped, and selectedIndex 0
     * together with scrolling to position 0 makes the first swatch current again. After that,
     * opacity is set to 100, draw mode to 1, drawing is switched on and the brush size is set to
     * 20.
     */
    public final void resetDrawSettings() {
        colorRecycler.scrollToPosition(0);
        colorRecycler.setAdapter(new ColorAdapter(this, false, this));
        // The adapter is read back from the RecyclerView instead of using the new instance
        // directly; the null check covers the case where no adapter is attached.
        ColorAdapter colorAdapter = (ColorAdapter) colorRecycler.getAdapter();
        if (colorAdapter != null) {
            colorAdapter.selectedIndex = 0;
        }
        opacitySeekBar.setProgress(100);
        ((BrushView) drawController.brushView).setDrawMode(1);
        drawController.setDrawingEnabled(true);
        sizeSeekBar.setProgress(20);
    }

    /**
     * Hands only the file path to ShareActivity under the key path; the bitmap itself is not
     * passed.
     */
    public final void openShare(String img_share) {
        Intent intent = new Intent(EditorActivity.this, ShareActivity.class);
        intent.putExtra("path", img_share);
        startActivity(intent);
    }

    public final void setLoadingVisible(boolean show) {
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Walks every category index but builds an adapter only when i equals categoryIndex, so
     * exactly one grid is installed for a valid index. An index outside 0..size-1 leaves the
     * current adapter in place. For example, with three categories and categoryIndex 1, only the
     * second pass creates a MediaAdapter.
     */
    public final void showStickerCategory(int categoryIndex) {
        for (int i = 0; i < stickersModel.getData().size(); i++) {
            if (i == categoryIndex) {
                MediaAdapter mediaAdapter = new MediaAdapter(EditorActivity.this, (Datum) stickersModel.getData().get(categoryIndex), new hp0(this, i, 6), 3);
                stickerRecycler.setAdapter(mediaAdapter);
            }
        }
    }

    /**
     * Re-anchors the zoom area to its idle layout. Here ConstraintSet side ids 1, 2, 3 and 4 are
     * LEFT, RIGHT, TOP and BOTTOM, so the zoom layout's left and right sides follow the root and
     * its bottom sits on the top of bottomGuideline. The DRAW case in onToolSelected uses the same
     * pattern with paintGuideline, and this method undoes it when drawing or text editing ends.
     */
    public final void applyPanelConstraints() {
        ConstraintSet constraints = new ConstraintSet();
        // Cloning first keeps every other constraint in the root layout; applyTo then replaces
        // only the three connections changed here.
        constraints.clone(rootLayout);
        constraints.connect(zoomLayout.getId(), 1, rootLayout.getId(), 1);
        constraints.connect(zoomLayout.getId(), 4, bottomGuideline.getId(), 3);
        constraints.connect(zoomLayout.getId(), 2, rootLayout.getId(), 2);
        constraints.applyTo(rootLayout);
    }

    /**
     * Launches one of the separate tool activities chosen by an int code from onToolSelected. The
     * codes are not in enum order (for example NEON maps to 13 and SKY to 27). Most cases also
     * pass a Constants.OPEN value, and several tools share the same one, such as OPEN_FILTER for
     * filter, exposure, overlay and glitch.
     */
    public final void openToolActivity(int mode) {
        Intent intent = null;
        // The current bitmap must be stored before the launch because the tool activity reads it
        // from this static field. onActivityResult reads the same field back under request code
        // 900.
        m0_2.o = photoEditorView.getCurrentBitmap();
        switch (mode) {
            case 0:
                intent = new Intent(EditorActivity.this, CropperActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_CROP);
                break;
            case 1:
                intent = new Intent(EditorActivity.this, FilterActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_FILTER);
                break;
            case 2:
                intent = new Intent(EditorActivity.this, AdjustActivity.class);
                break;
            case 3:
                intent = new Intent(EditorActivity.this, DessyActivity.class);
                break;
            case 4:
                intent = new Intent(EditorActivity.this, HSLActivity.class);
                break;
            case 5:
                intent = new Intent(EditorActivity.this, ExposureActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_FILTER);
                break;
            case 6:
                intent = new Intent(EditorActivity.this, BlurActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_BLUR);
                break;
            case 7:
                intent = new Intent(EditorActivity.this, RatioActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_RATIO);
                break;
            case 8:
                intent = new Intent(EditorActivity.this, BodyActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_CROP);
                break;
            case 9:
                intent = new Intent(EditorActivity.this, MirrorActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_MIRROR);
                break;
            case 10:
                intent = new Intent(EditorActivity.this, SquareActivity.class);
                break;
            case 11:
                intent = new Intent(EditorActivity.this, DripActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_DRIP);
                break;
            case 12:
                intent = new Intent(EditorActivity.this, OverlayActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_FILTER);
                break;
            case 13:
                intent = new Intent(EditorActivity.this, NeonActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_NEON);
                break;
            case 14:
                intent = new Intent(EditorActivity.this, SketchActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_SKETCH);
                break;
            case 15:
                intent = new Intent(EditorActivity.this, GlitchActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_FILTER);
                break;
            case 16:
                intent = new Intent(EditorActivity.this, MotionActivity.class);
                break;
            case 17:
                intent = new Intent(EditorActivity.this, BackdropActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_BG);
                break;
            case 18:
                intent = new Intent(EditorActivity.this, ColorActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_PAINT);
                break;
            case 19:
                intent = new Intent(EditorActivity.this, SilhoutteActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_BLUR);
                break;
            case 20:
                intent = new Intent(EditorActivity.this, FrameActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_FRAME);
                break;
            case 21:
                intent = new Intent(EditorActivity.this, ProfileActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_FRAME);
                break;
            case 22:
                intent = new Intent(EditorActivity.this, PixActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_PIX);
                break;
            case 23:
                intent = new Intent(EditorActivity.this, MosaicActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_MOSAIC);
                break;
            case 24:
                // The eraser receives the same bitmap a second time through its own static field,
                // in addition to m0_2.o.
                EraseActivity.originalBitmap = m0_2.o;
                intent = new Intent(EditorActivity.this, EraseActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_CUTOUT);
                break;
            case 25:
                intent = new Intent(EditorActivity.this, PatternActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_PATTERN);
                break;
            case 26:
                intent = new Intent(EditorActivity.this, ArtActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_MIRROR);
                break;
            case 27:
                intent = new Intent(EditorActivity.this, SkyActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_BLUR);
                break;
        }
        // Every launch is marked with iFrom set to false and uses request code 900, which is what
        // onActivityResult checks to reload the edited bitmap.
        intent.putExtra("iFrom", false);
        startActivityForResult(intent, 900);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        // Closes the secondary tool strip if the tool was picked from it, so it is not still
        // showing when the user comes back.
        if (moreToolsRecycler.getVisibility() == View.VISIBLE) {
            slideDown(moreToolsRecycler);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        D();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        C();
        getIntent().getStringExtra(Constants.OPEN);
        // getExtras() is dereferenced directly, so the launching intent must carry extras; the
        // boolean itself defaults to false when the key is absent.
        collageMode = getIntent().getExtras().getBoolean("booleanServiceCollage");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        loadingView = findViewById(R.id.iView);
        // The loading view starts visible and the editor starts invisible until an image source
        // arrives; setLoadingVisible toggles the loading view.
        loadingView.setVisibility(View.VISIBLE);
        stickersPanel = findViewById(R.id.wStickers);
        photoEditorView = findViewById(R.id.pView);
        photoEditorView.setVisibility(View.INVISIBLE);
        toolsRecycler = findViewById(R.id.recycler_view_tools);
        paintGuideline = findViewById(R.id.guidelinePaint);
        bottomGuideline = findViewById(R.id.guideline);
        stickersLabel = findViewById(R.id.ivStickers);
        moreToolsRecycler = findViewById(R.id.rlTools);
        com.bumptech.glide.Glide.with(this)
                .load(R.drawable.iv_loading)
                .into((ImageView) findViewById(R.id.ivGone));

        rootLayout = findViewById(R.id.rootView);
        stickerLayout = findViewById(R.id.cStickers);
        stickerSeekBar = findViewById(R.id.sbSticker);
        stickerSeekBar.setVisibility(View.GONE);
        paintPanel = findViewById(R.id.cPaint);
        zoomLayout = findViewById(R.id.iZoomLayout);
        // Both touch surfaces share EditorTouchListener: variant 1 is set here on the zoom layout,
        // and variant 0 is set later on the editor view.
        zoomLayout.setOnTouchListener(new EditorTouchListener(this, 1));
        sizeSeekBar = findViewById(R.id.sbSize);
        opacitySeekBar = findViewById(R.id.sbOpacity);
        // One listener class serves all three bars, told apart by index: 0 for opacity, 1 for
        // brush size, 2 for sticker.
        opacitySeekBar.setOnSeekBarChangeListener(new EditorSeekListener(this, 0));
        sizeSeekBar.setOnSeekBarChangeListener(new EditorSeekListener(this, 1));
        stickerSeekBar.setOnSeekBarChangeListener(new EditorSeekListener(this, 2));
        addStickerButton = findViewById(R.id.addSticker);
        addStickerButton.setVisibility(View.GONE);
        // Indexes 0 to 3 of EditorUndoRedoClickListener cover add sticker, add text, undo and
        // redo, in that order.
        addStickerButton.setOnClickListener(new EditorUndoRedoClickListener(this, 0));
        addTextButton = findViewById(R.id.addText);
        textPanel = findViewById(R.id.rlText);
        addTextButton.setOnClickListener(new EditorUndoRedoClickListener(this, 1));
        findViewById(R.id.iUndo).setOnClickListener(new EditorUndoRedoClickListener(this, 2));
        findViewById(R.id.iRedo).setOnClickListener(new EditorUndoRedoClickListener(this, 3));
        // Builds the handle icons drawn around a selected sticker. Each one pairs a drawable and a
        // label with an event object from the actions or gestures package.
        IconItem deleteIcon = new IconItem(ContextCompat.getDrawable(this, R.drawable.ic_outline_close), 0, "DELETE");
        deleteIcon.iconEvent = new actions.IconAction(21, null);
        IconItem scaleIcon = new IconItem(ContextCompat.getDrawable(this, R.drawable.ic_outline_scale), 3, "SCALE");
        scaleIcon.iconEvent = new gestures.IconGesture(22, null);
        IconItem flipIcon = new IconItem(ContextCompat.getDrawable(this, R.drawable.ic_outline_flip), 1, "FLIP");
        flipIcon.iconEvent = new actions.IconAction(22);
        IconItem rotateIcon = new IconItem(ContextCompat.getDrawable(this, R.drawable.ic_outline_rotate), 3, "ROTATE");
        rotateIcon.iconEvent = new gestures.IconGesture(22, null);
        IconItem editIcon = new IconItem(ContextCompat.getDrawable(this, R.drawable.ic_outline_edit), 1, "EDIT");
        editIcon.iconEvent = new gestures.IconGesture(21, null);
        IconItem alignIcon = new IconItem(ContextCompat.getDrawable(this, R.drawable.ic_outline_center), 2, "ALIGN");
        alignIcon.iconEvent = new gestures.IconGesture(20, null);
        // The order of this list is the order in which the editor receives the icons; rotateIcon
        // comes after editIcon here even though it is built before it.
        this.photoEditorView.setIcons(Arrays.asList(deleteIcon, scaleIcon, flipIcon, editIcon, rotateIcon, alignIcon));
        this.photoEditorView.setBackgroundColor(16777215);
        this.photoEditorView.setLocked(false);
        // Stickers are set to be constrained before the first invalidate, and
        // onImageChangedListener is attached so the editor can report changes back to this
        // activity.
        this.photoEditorView.stickersConstrained = true;
        this.photoEditorView.postInvalidate();
        this.photoEditorView.onImageChangedListener = new EditorCallbacks(this);
        getWindowManager().getDefaultDisplay().getSize(new Point());
        stickerRecycler = findViewById(R.id.rvSticker);
        stickerRecycler.setHasFixedSize(true);
        // The sticker picker is a fixed-size grid with four columns; its adapter is installed
        // later by showStickerCategory.
        stickerRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        // Both JSON assets are read and parsed here. A read or parse failure is only printed,
        // which leaves the model fields at null for the lines that follow.
        try {
            stickersModel = (RingModel) new com.google.gson.Gson().fromJson(Config.iResource(EditorActivity.this, "stickers.json"), RingModel.class);
            iconsModel = (RingModel) new com.google.gson.Gson().fromJson(Config.iResource(EditorActivity.this, "stIcon.json"), RingModel.class);
        } catch (Exception iNotFound) {
            iNotFound.printStackTrace();
        }
        Log.e("EditorActivity", "onCreate: iClicked " + stickersModel.getData());
        Log.e("EditorActivity", "onCreate: iClicked " + iconsModel.getData());
        effectStickersRecycler = findViewById(R.id.eStickers);
        effectStickersRecycler.setLayoutManager(new LinearLayoutManager(EditorActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // The effect sticker strip always shows the first category of the icon model.
        MultiItemAdapter effectStickerAdapter = new MultiItemAdapter(EditorActivity.this, (Datum) iconsModel.getData().get(0), new EditorCallbacks(this));
        effectStickersRecycler.setAdapter(effectStickerAdapter);
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        isPurchased = getSharedPreferences("iap_pref", Context.MODE_PRIVATE).getBoolean("product", false);
        FrameLayout iBanner = findViewById(R.id.iBanner);
        mode = 1;
        // Ads load only when there is no active subscription, no in-app purchase and no
        // premiumPurchase preference; any of the three hides the banner container instead.
        if (!Constants.isSubactive && !isPurchased) {
            if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
                AdManager.init(this);
                AdManager.loadBanner(iBanner, this);
                AdManager.loadInterstitial(this);
                AdManager.loadRewardedAd(this);
            } else {
                Log.e("EditorActivity", "onCreate: PremiumPurchaseDOneCloseAds - banner");
                iBanner.setVisibility(View.GONE);
            }
        } else {
            iBanner.setVisibility(View.GONE);
        }
        // This activity is also passed as the AdDialogListener, so a reward request from the
        // dialog comes back through onWatchAd.
        toolsHelper = new AdDialog(this, EditorActivity.this);
        // When the language code contains ar, the undo and redo buttons swap icons. Their click
        // listeners (indexes 2 and 3) stay on the same buttons.
        if (Locale.getDefault().getLanguage().contains("ar")) {
            ((ImageView) findViewById(R.id.iUndo)).setImageResource(R.drawable.ic_redoo);
            ((ImageView) findViewById(R.id.iRedo)).setImageResource(R.drawable.ic_undoo);
        } else {
            ((ImageView) findViewById(R.id.iUndo)).setImageResource(R.drawable.ic_undoo);
            ((ImageView) findViewById(R.id.iRedo)).setImageResource(R.drawable.ic_redoo);
        }
        // Both branches install a horizontal layout; only the ToolAdapter constructor differs, and
        // collage mode uses the variant that takes 0.
        if (collageMode) {
            AppUtils.setLinearLayoutManager(LinearLayoutManager.HORIZONTAL, toolsRecycler);
            toolsRecycler.setAdapter(new ToolAdapter(EditorActivity.this, 0));
            toolsRecycler.setHasFixedSize(true);
        } else {
            AppUtils.setLinearLayoutManager(LinearLayoutManager.HORIZONTAL, toolsRecycler);
            toolsRecycler.setAdapter(new ToolAdapter(this));
            toolsRecycler.setHasFixedSize(true);
        }
        // The draw controller wraps the same editor view and allows pinch scaling. It is created
        // only after the editor view is fully set up, and drawing stays off until DRAW is chosen.
        EditorConfig config = new EditorConfig(EditorActivity.this, photoEditorView);
        config.pinchScalable = true;
        drawController = new DrawController(config);
        photoEditorView.setOnTouchListener(new EditorTouchListener(this, 0));
        if (moreToolsRecycler.getVisibility() == View.VISIBLE) {
            slideDown(moreToolsRecycler);
        }
        m0_2.p(DEFAULT_FLAG, getApplicationContext());
        new AdLoader(this);
        colorRecycler = findViewById(R.id.rvColor);
        AppUtils.setLinearLayoutManager(0, colorRecycler);
        drawController.setDrawingEnabled(false);
        Bundle extras = getIntent().getExtras();
        // Picks the starting image. A KEY_DATA_RESULT path is loaded by Glide as a file URI into
        // ActivityImageTarget. Otherwise, when the done extra equals done and m0_2.o already holds
        // a bitmap, that bitmap goes through EditorBitmapTask variant 0. If neither applies, no
        // image is loaded here.
        if (extras != null && extras.getString("KEY_DATA_RESULT") != null) {
            com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(this).asBitmap().load("file:///" + extras.getString("KEY_DATA_RESULT"));
            request.into(new ActivityImageTarget(3, this));
        } else if (extras != null) {
            // getString on a missing done key returns null, so this branch expects callers that
            // reach it to send done.
            if (extras.getString("done").equals("done") && m0_2.o != null) {
                new EditorBitmapTask(this, 0).execute(m0_2.o);
            }
        }
        optionsRecycler = findViewById(R.id.rvOptions);
        AppUtils.setLinearLayoutManager(0, optionsRecycler);
        optionsRecycler.setHasFixedSize(true);
        // Fills the paint options strip from the paintIcon and paintTitle arrays, with clicks
        // routed through TaggedCallback tag 17.
        optionsRecycler.setAdapter(new MultiItemAdapter(this, Config.eTool(this, R.array.paintIcon, R.array.paintTitle), new TaggedCallback(17, this)));
    }

    @Override
    public final void onToolSelected(iType toolType) {
        currentTool = toolType;
        switch (toolType) {
            case DRAW:
                mode = 4;
                // Draw settings are reset before drawing is enabled so the first stroke uses the
                // default colour, opacity and size.
                resetDrawSettings();
                scheduleRefresh();
                optionsRecycler.setVisibility(View.VISIBLE);
                moreToolsRecycler.setVisibility(View.GONE);
                drawController.setDrawingEnabled(true);
                slideDown(toolsRecycler);
                slideUp(paintPanel);
                // Moves the zoom area's bottom onto paintGuideline so the canvas stays above the
                // paint panel; applyPanelConstraints puts it back on bottomGuideline.
                ConstraintSet constraints = new ConstraintSet();
                constraints.clone(rootLayout);
                constraints.connect(zoomLayout.getId(), 1, rootLayout.getId(), 1);
                constraints.connect(zoomLayout.getId(), 4, paintGuideline.getId(), 3);
                constraints.connect(zoomLayout.getId(), 2, rootLayout.getId(), 2);
                constraints.applyTo(rootLayout);
                ((BrushView) drawController.brushView).setDrawMode(1);
                break;
            case NONE:
                break;
            case TEXT:
                mode = 2;
                photoEditorView.setLocked(false);
                // Creates the text fragment through newInstance and sets its colorPicker callback
                // to a new EditorCallbacks bound to this activity.
                TextFragment.newInstance(this).colorPicker = new EditorCallbacks(this);
                slideDown(toolsRecycler);
                textPanel.setVisibility(View.VISIBLE);
                moreToolsRecycler.setVisibility(View.GONE);
                break;
            case STICKER:
                stickersPanel.setVisibility(View.VISIBLE);
                scheduleRefresh();
                photoEditorView.setLocked(false);
                slideDown(toolsRecycler);
                moreToolsRecycler.setVisibility(View.GONE);
                slideUp(stickerLayout);
                mode = 3;
                break;
            case E_TOOLS:
                slideUp(moreToolsRecycler);
                // A new adapter is built on every E_TOOLS selection, using the constructor that
                // takes this activity as the OnToolSelectedListener, so picks from the secondary
                // strip come back into this method.
                moreToolsRecycler.setAdapter(new ToolAdapter((Context) EditorActivity.this, (OnToolSelectedListener) EditorActivity.this));
                break;
            case CROP:
                openToolActivity(0);
                break;
            case FILTER:
                openToolActivity(1);
                break;
            case ADJUST:
                openToolActivity(2);
                break;
            case NEON:
                openToolActivity(13);
                break;
            case DESSY:
                openToolActivity(3);
                break;
            case HSL:
                openToolActivity(4);
                break;
            case EXPOSURE:
                openToolActivity(5);
                break;
            case BLUR:
                openToolActivity(6);
                break;
            case SKETCH:
                openToolActivity(14);
                break;
            case RATIO:
                openToolActivity(7);
                break;
            case BODY:
                openToolActivity(8);
                break;
            case MIRROR:
                openToolActivity(9);
                break;
            case DRIP:
                openToolActivity(11);
                break;
            case SQUARE:
                openToolActivity(10);
                break;
            case EFFECT:
                openToolActivity(12);
                break;
            case BG_CHANGE:
                openToolActivity(17);
                break;
            case GLITCH:
                openToolActivity(15);
                break;
            case MOTION:
                openToolActivity(16);
                break;
            case SPLASH:
                openToolActivity(18);
                break;
            case SKY:
                openToolActivity(27);
                break;
            case PROFILE:
                openToolActivity(21);
                break;
            case SILHOUETTE:
                openToolActivity(19);
                break;
            case CUTOUT:
                openToolActivity(24);
                break;
            case PATTERN:
                openToolActivity(25);
                break;
            case PIXLAB:
                openToolActivity(22);
                break;
            case MOSAIC:
                openToolActivity(23);
                break;
            case FRAME:
                openToolActivity(20);
                break;
            case ART:
                openToolActivity(26);
                break;
        }
        photoEditorView.setHandlingSticker(null);
    }

    @Override
    public final void onWatchAd() {
        // Shows a rewarded ad through AdManager, with EditorAdListener variants 4 and 5 as its two
        // callbacks.
        AdManager.showAd(this, new EditorAdListener(this, 4), new EditorAdListener(this, 5));
    }

    public final void scheduleRefresh() {
        // Posts the refresh on the editor view's message queue 300 ms later rather than running it
        // now, so it happens after the panel changes made by the caller.
        photoEditorView.postDelayed(new EditorUpdateRunnable(this, 1), 300);
    }

    @Override
    public final void onColorSelected(ColorItem colorItem) {
        // The brush view is read from the draw controller on each call, and a null brush view
        // makes the colour pick a no-op.
        BrushView brushView = (BrushView) drawController.brushView;
        if (brushView != null) {
            brushView.setBrushColor(colorItem.color);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                // Try-with-resources closes the stream after decoding; an IOException keeps the
                // current image and shows a toast.
                try (InputStream imageStream = getContentResolver().openInputStream(imageReturnedIntent.getData())) {
                    Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                    photoEditorView.setImageSource(selectedImage);
                    scheduleRefresh();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, getResources().getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
                }
            } else {
                finish();
            }
        } else if (requestCode == 900) {
           // Result of a tool activity: the edited bitmap is handed back through m0_2.o
           if (imageReturnedIntent != null) {
               String result = imageReturnedIntent.getStringExtra("done");
               if (result.equals("done")) {
                   if (m0_2.o != null) {
                       photoEditorView.setImageSource(m0_2.o);
                       scheduleRefresh();
                   }
               }
           }
        }
    }


    @Override
    public final void onBackPressed() {
        if (moreToolsRecycler.getVisibility() == View.VISIBLE) {
            slideDown(moreToolsRecycler);
        }
        if (currentTool != null) {
            try {
                switch (currentTool) {
                    case NONE:
                    case BODY:
                    case NEON:
                    case SKETCH:
                    case MIRROR:
                    case SQUARE:
                    case EFFECT:
                    case DRIP:
                    case GLITCH:
                    case CROP:
                    case FILTER:
                    case ADJUST:
                    case HSL:
                    case CUTOUT:
                    case PATTERN:
                    case BLUR:
                    case MOSAIC:
                    case ART:
                    case FRAME:
                    case SPLASH:
                        Config.closed(this);
                        break;
                    case DRAW:
                        mode = 1;

                        slideDown(paintPanel);
                        slideUp(toolsRecycler);
                        applyPanelConstraints();
                        // Drawing is switched off and cleared, so unsaved strokes are discarded;
                        // committing strokes happens only through Save in mode 4.
                        drawController.setDrawingEnabled(false);
                        drawController.clearDrawing();
                        currentTool = iType.NONE;
                        scheduleRefresh();
                        break;
                    case STICKER:
                        mode = 1;
                        slideUp(toolsRecycler);
                        slideDown(stickerLayout);

                        // Three outcomes. With no stickers, the editor is locked and the tool
                        // ends. When the add button is already showing, a second back press
                        // removes every sticker. Otherwise the first back press hides the picker
                        // panel and shows the add button instead.
                        if (photoEditorView.getStickers().size() <= 0) {
                            stickersPanel.setVisibility(View.VISIBLE);
                            addStickerButton.setVisibility(View.GONE);
                            photoEditorView.setHandlingSticker(null);
                            photoEditorView.setLocked(true);
                            currentTool = iType.NONE;
                        } else if (addStickerButton.getVisibility() == View.VISIBLE) {
                            photoEditorView.getStickers().clear();
                            addStickerButton.setVisibility(View.GONE);
                            photoEditorView.setHandlingSticker(null);
                            stickersPanel.setVisibility(View.VISIBLE);
                            currentTool = iType.NONE;
                        } else {
                            stickersPanel.setVisibility(View.GONE);
                            addStickerButton.setVisibility(View.VISIBLE);
                        }
                        scheduleRefresh();
                        slideDown(stickersPanel);
                        // This assignment runs after all three branches, so currentTool ends as
                        // NONE even in the branch that only shows the add button.
                        currentTool = iType.NONE;
                        break;
                    case TEXT:
                        // Backing out of text removes every sticker on the editor, not only text,
                        // and then locks it again.
                        if (!photoEditorView.getStickers().isEmpty()) {
                            photoEditorView.getStickers().clear();
                            photoEditorView.setHandlingSticker(null);
                        }
                        mode = 1;

                        textPanel.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(toolsRecycler);
                        photoEditorView.setLocked(true);

                        applyPanelConstraints();
                        currentTool = iType.NONE;
                        scheduleRefresh();
                        break;
                    default:
                        super.onBackPressed();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the mSave item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    /**
     * The view becomes GONE at once and the shared animation then plays on it. slideDown and
     * slideUp each reuse one Animation instance for every view they are given.
     */
    public void slideDown(View view) {
        view.setVisibility(View.GONE);
        view.startAnimation(slideDownAnimation);
    }

    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(slideUpAnimation);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.mSave) {
            if (mode == 1) {
                if (!collageMode) {
                    // The dialog cannot be dismissed by touching outside it; it closes only
                    // through sClose (DialogDismissClickListener variant 1) or one of the size
                    // rows.
                    Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams wlp = window.getAttributes();
                    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    wlp.gravity = Gravity.BOTTOM;
                    window.setAttributes(wlp);
                    dialog.setContentView(R.layout.dialog_saved);
                    TextView tvResultCount = (TextView) dialog.findViewById(R.id.tvFormat);
                    tvResultCount.setText(getResources().getString(R.string.png));
                    TabLayout tabLayout = (TabLayout) dialog.findViewById(R.id.tSave);
                    TabLayout.Tab tabSettings = tabLayout.newTab();
                    tabSettings.setText(getResources().getString(R.string.png));
                    tabLayout.addTab(tabSettings);
                    tabSettings = tabLayout.newTab();
                    tabSettings.setText(getResources().getString(R.string.jpeg));
                    tabLayout.addTab(tabSettings);
                    tabSettings = tabLayout.newTab();
                    tabSettings.setText(getResources().getString(R.string.webp));
                    tabLayout.addTab(tabSettings);
                    // Switching tabs updates the tvFormat label through TabTitleUpdater; the tabs
                    // are added in the order png, jpeg, webp.
                    tabLayout.addOnTabSelectedListener(new TabTitleUpdater(this, tvResultCount, this, 1));
                    TextView width0 = (TextView) dialog.findViewById(R.id.tvWidth0);
                    TextView hight0 = (TextView) dialog.findViewById(R.id.tvHeight0);
                    TextView width1 = (TextView) dialog.findViewById(R.id.tvWidth1);
                    TextView hight1 = (TextView) dialog.findViewById(R.id.tvHeight1);
                    TextView width2 = (TextView) dialog.findViewById(R.id.tvWidth2);
                    TextView hight2 = (TextView) dialog.findViewById(R.id.tvHeight2);
                    TextView width3 = (TextView) dialog.findViewById(R.id.tvWidth3);
                    TextView hight3 = (TextView) dialog.findViewById(R.id.tvHeight3);
                    // Output sizes offered: half, original, +70% and +140% of the current width
                    float ausible = (float) (photoEditorView.getCurrentBitmap().getWidth()) / photoEditorView.getCurrentBitmap().getHeight();
                    // Worked example for a 1000 x 800 bitmap, where the width-to-height ratio is
                    // 1.25. The half row gives i = 500 and w = 500, so 500 x 400. The original row
                    // is 1000 x 800. The +70% row gives i = 700, so 1700 x 1360. The +140% row
                    // gives i = 1400, so 2400 x 1920. Each int cast truncates: a width of 1001
                    // gives i = 500 and a first row width of 501.
                    int i = (int) (0.5 * photoEditorView.getCurrentBitmap().getWidth());
                    int w = photoEditorView.getCurrentBitmap().getWidth() - i;
                    width0.setText(w + "");
                    hight0.setText((int) (w / ausible) + "");
                    w = photoEditorView.getCurrentBitmap().getWidth();
                    width1.setText(w + "");
                    hight1.setText((int) (w / ausible) + "");
                    // The two larger size rows get the arrow icon for subscribed, purchased or
                    // premium users and the pro badge otherwise; the rows' click listeners are the
                    // same either way.
                    if (Constants.isSubactive || isPurchased) {
                        ((ImageView) dialog.findViewById(R.id.ivPro1)).setImageResource(R.drawable.ic_arrow);
                        ((ImageView) dialog.findViewById(R.id.ivPro2)).setImageResource(R.drawable.ic_arrow);
                    } else {
                        if (Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
                            ((ImageView) dialog.findViewById(R.id.ivPro1)).setImageResource(R.drawable.ic_arrow);
                            ((ImageView) dialog.findViewById(R.id.ivPro2)).setImageResource(R.drawable.ic_arrow);
                        } else {
                            ((ImageView) dialog.findViewById(R.id.ivPro1)).setImageResource(R.drawable.img_pro);
                            ((ImageView) dialog.findViewById(R.id.ivPro2)).setImageResource(R.drawable.img_pro);
                        }
                    }
                    // Each size row passes its own width and height labels to
                    // EditorResizeClickListener, with indexes 0 to 3 running from the smallest
                    // size to the largest.
                    dialog.findViewById(R.id.iResult1).setOnClickListener(new EditorResizeClickListener(this, width0, hight0, dialog, 0));
                    dialog.findViewById(R.id.iResult2).setOnClickListener(new EditorResizeClickListener(this, width1, hight1, dialog, 1));
                    i = (int) (0.7 * photoEditorView.getCurrentBitmap().getWidth());
                    w = photoEditorView.getCurrentBitmap().getWidth() + i;
                    width2.setText(w + "");
                    hight2.setText((int) (w / ausible) + "");
                    i = (int) (1.4 * photoEditorView.getCurrentBitmap().getWidth());
                    w = photoEditorView.getCurrentBitmap().getWidth() + i;
                    width3.setText(w + "");
                    hight3.setText((int) (w / ausible) + "");
                    dialog.findViewById(R.id.iResultPro1).setOnClickListener(new EditorResizeClickListener(this, width2, hight2, dialog, 2));
                    dialog.findViewById(R.id.iResultPro2).setOnClickListener(new EditorResizeClickListener(this, width3, hight3, dialog, 3));
                    dialog.findViewById(R.id.sClose).setOnClickListener(new DialogDismissClickListener(dialog, 1));
                    dialog.show();
                } else {
                    // In collage mode the current bitmap goes back through the static field, and
                    // done is set as the result so the caller can reload it the way
                    // onActivityResult does here.
                    if (photoEditorView.getCurrentBitmap() != null) {
                        m0_2.o = photoEditorView.getCurrentBitmap();
                    }
                    Intent intent = new Intent(EditorActivity.this, CollageActivity.class);
                    intent.putExtra("done", "done");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else if (mode == 2) {
                mode = 1;
                photoEditorView.setHandlingSticker(null);
                photoEditorView.setLocked(true);

                // The text overlay is baked in by EditorBitmapTask variant 2 only when at least
                // one sticker exists; an empty editor just closes the panel.
                if (!photoEditorView.getStickers().isEmpty()) {
                    new EditorBitmapTask(EditorActivity.this, 2).execute();
                }
                slideDown(textPanel);
                slideUp(toolsRecycler);
                scheduleRefresh();
                currentTool = iType.NONE;
            } else if (mode == 4) {
                mode = 1;
                // Drawing is committed by EditorUpdateRunnable variant 0 on the UI thread; this
                // branch does not hide the paint panel itself.
                runOnUiThread(new EditorUpdateRunnable(EditorActivity.this, 0));
                currentTool = iType.NONE;
            } else if (mode == 3) {
                mode = 1;

                photoEditorView.setHandlingSticker(null);
                photoEditorView.setLocked(true);

                addStickerButton.setVisibility(View.GONE);
                // Placed stickers are merged through the same EditorBitmapTask variant 2 that text
                // uses, after the editor has been locked and its selection cleared.
                if (!photoEditorView.getStickers().isEmpty()) {
                    new EditorBitmapTask(EditorActivity.this, 2).execute();
                }
                scheduleRefresh();
                slideDown(stickersPanel);
                slideDown(stickerLayout);
                slideUp(toolsRecycler);
                currentTool = iType.NONE;
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
