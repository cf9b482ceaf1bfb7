/*
 * Runs the collage editor screen: it lays out the images passed in the "KEY_DATA_RESULT" extra as
 * pieces of a CollageGridView, and swaps bottom panels as tools are picked. Two fields track the
 * screen state. currentTool holds the last tool picked, and mode holds the open panel: 1 tool
 * strip, 2 layout options, 3 background, 4 stickers, 5 text. onToolSelected opens a panel and sets
 * both fields. onBackPressed and the toolbar home and save items close the panel, restore the tool
 * strip and re-enable touch on the collage. The layer, padding and ratio panels snapshot the
 * collage's layout, padding, radius and aspect ratio when they open, so a back press can restore
 * them while save keeps the new values. Piece edits and crops go to other activities under request
 * code 900, and picked images return through onActivityResult.
 */
package com.AI.photoEditor.removeBg.activities;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.Editor.collage.CollageGridView;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.loading.LoadingView;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.AI.photoEditor.removeBg.tools.OptionTool;
import com.AI.photoEditor.removeBg.tools.iType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.assetpacks.m0_2;
import com.google.gson.Gson;

import actions.IconAction;
import adapters.AspectRatioListener;
import app.adapter.CollageAdapter;
import app.adapter.CollageHost;
import app.adapter.ColorAdapter;
import app.adapter.DetailsAdapter;
import app.adapter.ItemAdapter;
import app.adapter.MediaAdapter;
import app.adapter.MultiItemAdapter;
import app.adapter.OnToolSelectedListener;
import adapters.RatioAdapter;
import app.adapter.ToolAdapter;
import app.listener.OnPositionSelectedListener;
import compat.ColorLoader;
import compat.DrawableLoader;
import constraint.ConstraintParams;
import constraint.LayoutConstraints;
import app.dialogs.AdDialog;
import app.dialogs.AdDialogListener;
import geometry.MatrixUtils;
import gestures.IconGesture;
import collage.CollageItem;
import grid.CollagePiece;
import app.listeners2.AppUtils;
import app.ui.BaseActivity;
import app.listeners2.CollageAdListener;
import app.listeners2.CollageCallbacks;
import app.listeners2.CollageCallbacks2;
import app.listeners2.CollageClickListener;
import app.listeners2.CollageCloseClickListener;
import app.listeners2.CollageImageTarget;
import app.listeners2.CollageListener;
import app.listeners2.CollageRunnable;
import app.listeners2.CollageSaveTask;
import app.listeners2.CollageSeekListener;
import app.listeners2.CollageSizeClickListener;
import app.listeners2.DialogDismissClickListener;
import app.listeners2.TabTitleUpdater;
import layout.CollageLayout;
import sticker.IconItem;
import app.textedit.TextFragment;
import ads.AdLoader;
import ui.backdrop.AdManager;
import util.AspectRatio;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import grid.GridCollageItem;

/**
 * The activity is itself the tool, position, aspect-ratio, collage-host and ad-dialog listener, so
 * every adapter and dialog built in onCreate with `this` calls straight back into the methods
 * below.
 */
public class CollageActivity extends BaseActivity implements OnPositionSelectedListener, OnToolSelectedListener, AspectRatioListener, CollageHost, AdDialogListener {
    /**
     * Loaded once in onCreate and shared by every slideUp and slideDown call, so these must not be
     * used before onCreate has run.
     */
    public Animation slideUpAnimation, slideDownAnimation;

    // Layout
    public ConstraintLayout wrapperLayout;
    /**
     * Panel shown in mode 2, which holds the layer list, the padding sliders and the ratio list.
     */
    public LinearLayout contextLayout;
    public RecyclerView optionsRecycler;

    //Recyclerview
    public RecyclerView layerRecycler, ratioRecycler;

    // ------- Border & Padding ---------
    public SeekBar borderSeekBar, radiusSeekBar;


    /**
     * Built in onCreate from the LayerIcon and LayerTitle arrays. onToolSelected sets its
     * selectedIndex to mark the open layout option.
     */
    public MultiItemAdapter optionsAdapter;

    // STICKERS start
    public RelativeLayout stickersWrapper;
    public ConstraintLayout stickersPanel;
    public RecyclerView stickerRecycler, effectStickersRecycler;
    public RelativeLayout listLayout, textLayout;
    public TextView addTextButton, stickersLabel;
    public ImageView addStickerButton;

    public SeekBar stickerSeekBar;

    /**
     * The models below are parsed from JSON assets in onCreate and stay null if parsing throws
     * before reaching them.
     */
    public RingModel stickersModel = null;
    public RingModel iconsModel = null;
    public DetailsAdapter backdropAdapter, degradeAdapter;

    public RingModel backdropModel = null;
    public RingModel degradeModel = null;
    public RingModel imosaicModel = null;
    public RingModel mosaicModel = null;
    public ImageView loadingImage;
    // STICKERS end
    public int selectedIndex;
    public Toolbar toolbar;
    public CollageGridView collageView;
    public RecyclerView toolsRecycler, mosaicRecycler, toolIconsRecycler, bgRecycler;
    /**
     * A raw list of the picked image paths taken from the intent. Its size selects which grid
     * layouts are offered.
     */
    public ArrayList resultData;
    /**
     * Snapshot of the layout taken when a layout panel opens. onBackPressed restores it.
     */
    public CollageItem collageItem;

    /**
     * Together with collageRadian and collagePadding, this holds the values to restore when the
     * layout panel is left by back. mSave in mode 2 refreshes them instead.
     */
    public AspectRatio aspectRatio;
    public float collageRadian;
    public float collagePadding;


    /**
     * The wrapper's bottom is tied to the top of toolsGuideline while the tool strip shows, and to
     * guideline while a taller panel is open.
     */
    public Guideline toolsGuideline;
    public Guideline guideline;

    public LoadingView loadingView;
    /**
     * Set to NONE at the end of setup and after each panel closes. onBackPressed treats null as
     * "nothing open" and defers to the superclass.
     */
    public iType currentTool;
    public boolean isPurchased;
    public AdDialog adDialog;
    public String pendingPath;
    public String resultPath;
    public String imageName, imageUrl;
    public int pendingIndex;

    public LinearLayout bgLayout;
    public ConstraintLayout collageLayout;
    /**
     * Sent as the "booleanServiceCollage" extra to EditorActivity and as "iFrom" to
     * CropperActivity.
     */
    public final boolean collageFlag = true;
    public LinearLayout paddingLayout;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INDEX = 0;
    /**
     * 1 means the tool strip is shown, 2 the layer, padding or ratio panel, 3 the background
     * panel, 4 the sticker panel and 5 the text panel. The toolbar handlers branch on this value.
     */
    public int mode = 1;
    /**
     * Set to 3 by onPositionSelected whenever it goes to the sub-option list or the ad dialog.
     */
    public int adMode = 1;
    /**
     * Installed as collageView.stickerListener. Other places in this class build separate
     * CollageListener instances.
     */
    public final CollageListener collageListener = new CollageListener(this);
    /**
     * When true, onPositionSelected opens an ad-gated item directly instead of showing adDialog.
     */
    public boolean adLoaded = false;
    public Bitmap scaledBitmap = null;
    /**
     * Starts as "png", which matches the first tab of the save dialog.
     */
    public String saveFormat = "png";

    /**
     * The image path reaches ShareActivity in the "path" extra.
     */
    public final void openShare(String imagePath) {
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("path", imagePath);
        startActivity(intent);
    }

    // Sides: 1 = left, 2 = right, 3 = top, 4 = bottom
    public final void constrainToGuideline() {
        // Cloning first keeps every other connection in collageLayout. Only the wrapper's left,
        // right and bottom are rewritten, with the bottom moved to the top of guideline so the
        // collage area shrinks above an open panel.
        LayoutConstraints iSet = new LayoutConstraints();
        iSet.cloneFrom(collageLayout);
        iSet.connect(wrapperLayout.getId(), 1, collageLayout.getId(), 1);
        iSet.connect(wrapperLayout.getId(), 4, guideline.getId(), 3);
        iSet.connect(wrapperLayout.getId(), 2, collageLayout.getId(), 2);
        iSet.applyTo(collageLayout);
    }

    /**
     * Mirrors constrainToGuideline but anchors the wrapper's bottom to toolsGuideline. Every
     * panel-closing path calls it before the tool strip slides back up.
     */
    public final void constrainToToolsGuideline() {
        LayoutConstraints iSet = new LayoutConstraints();
        iSet.cloneFrom(collageLayout);
        iSet.connect(wrapperLayout.getId(), 1, collageLayout.getId(), 1);
        iSet.connect(wrapperLayout.getId(), 4, toolsGuideline.getId(), 3);
        iSet.connect(wrapperLayout.getId(), 2, collageLayout.getId(), 2);
        iSet.applyTo(collageLayout);
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches while the loader shows. Every true
     * call needs a matching false call, or the screen stays unresponsive.
     */
    public final void setLoadingVisible(boolean visible) {
        if (visible) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * The view is set to GONE before the animation starts, so it leaves the layout at once while
     * the slide-down animation plays on it.
     */
    public void slideDown(View view) {
        view.setVisibility(View.GONE);
        view.startAnimation(slideDownAnimation);
    }

    /**
     * Visibility is set first so the view is laid out and visible while the slide-up animation
     * runs.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(slideUpAnimation);
    }

    /**
     * The loop only acts when i equals position, so a position outside mosaicModel's data does
     * nothing instead of throwing. Each call builds a fresh DetailsAdapter over that group, passes
     * the index to its callback, and resets the highlighted entry to 0.
     */
    public final void showSubOptions(int position) {
        for (int i = 0; i < mosaicModel.getData().size(); i++) {
            if (i == position) {
                DetailsAdapter detailsAdapter = new DetailsAdapter(this, mosaicModel.getData().get(position), true, new CollageCallbacks2(this, i));
                bgRecycler.setAdapter(detailsAdapter);
                detailsAdapter.selectedIndex = 0;
                detailsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same pattern as showSubOptions for the sticker groups. The chosen group's media go into
     * stickerRecycler, and an out-of-range position leaves the list unchanged.
     */
    public final void showMediaList(int position) {
        for (int i = 0; i < stickersModel.getData().size(); i++) {
            if (i == position) {
                MediaAdapter eAdapter = new MediaAdapter(this, stickersModel.getData().get(position), new CollageCallbacks2(this, i), 3);
                stickerRecycler.setAdapter(eAdapter);
            }
        }
    }

    /**
     * Glide decodes the URL as a Bitmap and hands the result to a CollageImageTarget numbered 1.
     */
    public final void loadImage(String url) {
        RequestBuilder load = Glide.with(this).asBitmap().load(url);
        load.into(new CollageImageTarget(this, 1));
    }

    @Override
    public final void onToolSelected(iType toolType) {
        // Recorded before the switch so onBackPressed and the toolbar handlers can tell which
        // panel to close.
        currentTool = toolType;
        switch (toolType) {
            // LAYER, PADDING and RATIO share one panel. They differ only in which inner view is
            // visible (layers, the padding sliders or ratios) and in which option index is
            // highlighted (0, 1 or 2).
            case LAYER: {
                layerRecycler.setVisibility(View.VISIBLE);
                ratioRecycler.setVisibility(View.GONE);
                paddingLayout.setVisibility(View.GONE);
                optionsAdapter.selectedIndex = 0;
                optionsAdapter.notifyDataSetChanged();
                slideDown(toolsRecycler);
                slideUp(contextLayout);
                // Snapshot of the current layout, ratio, radius and padding. onBackPressed writes
                // these back to discard edits made in the panel.
                collageItem = collageView.getQueShotLayout();
                aspectRatio = collageView.getAspectRatio();
                collageRadian = collageView.getCollageRadian();
                collagePadding = collageView.getCollagePadding();
                layerRecycler.scrollToPosition(0);
                layerRecycler.getAdapter().notifyDataSetChanged();
                // Scrolled back to the start, and its selection is set to -1 so no ratio is
                // highlighted when the panel opens.
                ratioRecycler.scrollToPosition(0);
                ((RatioAdapter) ratioRecycler.getAdapter()).selectedPosition = -1;
                ratioRecycler.getAdapter().notifyDataSetChanged();

                // Piece controls and touch stay off while the panel is open. Every closing path
                // turns them back on.
                collageView.setControlsEnabled(false);
                collageView.setTouchEnable(false);

                // Mode 2 makes the toolbar home item run onBackPressed, which restores the
                // snapshot, and makes save keep the edits.
                mode = 2;
                constrainToGuideline();
                break;
            }

            case PADDING: {

                layerRecycler.setVisibility(View.GONE);
                ratioRecycler.setVisibility(View.GONE);
                paddingLayout.setVisibility(View.VISIBLE);
                optionsAdapter.selectedIndex = 1;
                optionsAdapter.notifyDataSetChanged();
                slideDown(toolsRecycler);
                slideUp(contextLayout);
                // The same snapshot as in LAYER. The three layout options differ only in the
                // visible inner view and the highlighted index.
                collageItem = collageView.getQueShotLayout();
                aspectRatio = collageView.getAspectRatio();
                collageRadian = collageView.getCollageRadian();
                collagePadding = collageView.getCollagePadding();
                layerRecycler.scrollToPosition(0);
                layerRecycler.getAdapter().notifyDataSetChanged();
                ratioRecycler.scrollToPosition(0);
                ((RatioAdapter) ratioRecycler.getAdapter()).selectedPosition = -1;
                ratioRecycler.getAdapter().notifyDataSetChanged();

                collageView.setControlsEnabled(false);
                collageView.setTouchEnable(false);

                mode = 2;
                constrainToGuideline();
                break;
            }

            case RATIO: {
                layerRecycler.setVisibility(View.GONE);
                ratioRecycler.setVisibility(View.VISIBLE);
                paddingLayout.setVisibility(View.GONE);
                optionsAdapter.selectedIndex = 2;
                optionsAdapter.notifyDataSetChanged();
                slideDown(toolsRecycler);
                slideUp(contextLayout);
                // The snapshot is taken again here, so whichever of the three options opens the
                // panel, back returns to the state from before it opened.
                collageItem = collageView.getQueShotLayout();
                aspectRatio = collageView.getAspectRatio();
                collageRadian = collageView.getCollageRadian();
                collagePadding = collageView.getCollagePadding();
                layerRecycler.scrollToPosition(0);
                layerRecycler.getAdapter().notifyDataSetChanged();
                ratioRecycler.scrollToPosition(0);
                ((RatioAdapter) ratioRecycler.getAdapter()).selectedPosition = -1;
                ratioRecycler.getAdapter().notifyDataSetChanged();

                collageView.setControlsEnabled(false);
                collageView.setTouchEnable(false);

                mode = 2;
                constrainToGuideline();

                break;
            }

            case STICKER: {
                // Unlike the layout panels, the wrapper keeps its bottom constraint. The sticker
                // panel slides over the tool-strip area, and mode 4 routes its closing.
                collageView.setControlsEnabled(false);
                collageView.setTouchEnable(false);

                slideDown(toolsRecycler);
                slideUp(stickersPanel);

                mode = 4;
                break;
            }

            case TEXT: {
                collageView.setTouchEnable(false);
                collageView.setControlsEnabled(false);

                // A TextFragment is created for this activity and given a CollageCallbacks as its
                // colorPicker before the text panel slides up.
                TextFragment.newInstance(this).colorPicker = new CollageCallbacks(this);
                slideDown(toolsRecycler);
                slideUp(textLayout);

                mode = 5;

                break;

            }

            case GRADIENT: {
                // The background panel uses the taller layout, so the wrapper is re-anchored to
                // guideline below. Mode 3 routes its closing.
                slideDown(toolsRecycler);
                slideUp(bgLayout);

                collageView.setControlsEnabled(false);
                collageView.setTouchEnable(false);
                mode = 3;
                constrainToGuideline();
                break;

            }
            case H_FLIP: {
                // Flips only the selected piece, and does nothing when no piece is selected.
                CollageGridView gridView = collageView;
                CollagePiece piece = gridView.selectedPiece;
                if (piece != null) {
                    float centerX = piece.area.centerX();
                    float centerY = piece.area.centerY();
                    // Scaling x by -1 about the cell's own centre mirrors the image in place, so
                    // it stays inside its cell. applyMatrix and invalidate then redraw it.
                    piece.matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                    gridView.selectedPiece.applyMatrix();
                    gridView.invalidate();
                }
                break;
            }
            case V_FLIP: {
                CollageGridView gridView = collageView;
                CollagePiece piece = gridView.selectedPiece;
                if (piece != null) {
                    float centerX = piece.area.centerX();
                    float centerY = piece.area.centerY();
                    // Scaling y by -1 about the cell centre flips the image vertically without
                    // moving it out of its cell.
                    piece.matrix.postScale(1.0F, -1.0F, centerX, centerY);
                    gridView.selectedPiece.applyMatrix();
                    gridView.invalidate();
                }
                break;
            }
            case ROTATE: {
                CollageGridView gridView = collageView;
                CollagePiece piece = gridView.selectedPiece;
                if (piece != null) {
                    float centerX = piece.area.centerX();
                    float centerY = piece.area.centerY();
                    Matrix matrix = piece.matrix;
                    // A quarter turn about the cell centre. For a non-square image this can leave
                    // gaps in the cell, which the two steps below repair.
                    matrix.postRotate(90.0F, centerX, centerY);
                    // scale up again if the rotated image no longer fills its cell
                    float minScale = MatrixUtils.getMinScale(piece);
                    // Example: if the minimum covering scale is 2.0 and the rotated matrix has
                    // scale 1.5, it is post-scaled by 2.0 / 1.5 ≈ 1.33 about the image's mapped
                    // centre, ending at 2.0. Both factors read the same unchanged matrix, so they
                    // are equal.
                    if (MatrixUtils.getScale(matrix) < minScale) {
                        PointF center = new PointF();
                        // Refreshes mappedBounds from the rotated matrix so the centre read next
                        // matches the image as it now lies.
                        piece.updateMappedBounds();
                        PointF mappedCenter = piece.mappedCenter;
                        RectF mappedBounds = piece.mappedBounds;
                        mappedCenter.x = mappedBounds.centerX();
                        mappedCenter.y = mappedBounds.centerY();
                        center.set(mappedCenter);
                        matrix.postScale(minScale / MatrixUtils.getScale(matrix), minScale / MatrixUtils.getScale(matrix), center.x, center.y);
                    }
                    // The piece's current angle is undone on both the image corners and the cell
                    // corners, so coverage can be tested with plain axis-aligned rectangles.
                    float angle = piece.getMatrixAngle();
                    Matrix tempMatrix = MatrixUtils.tempMatrix;
                    tempMatrix.reset();
                    tempMatrix.setRotate(-angle);
                    float[] unrotatedPoints = new float[8];
                    float[] unrotatedArea = new float[8];
                    float[] drawablePoints = piece.drawablePoints;
                    float[] mappedPoints = piece.mappedPoints;
                    // Writes into the piece's own mappedPoints array, so its cached corner points
                    // also reflect the rotated and rescaled matrix.
                    matrix.mapPoints(mappedPoints, drawablePoints);
                    tempMatrix.mapPoints(unrotatedPoints, mappedPoints);
                    tempMatrix.mapPoints(unrotatedArea, MatrixUtils.getCorners(piece.area.getAreaRect()));
                    // move the image back so that it covers the whole cell
                    if (!MatrixUtils.toRect(unrotatedPoints).contains(MatrixUtils.toRect(unrotatedArea))) {
                        // The unrotated rectangles are rebuilt from fresh copies so the offsets
                        // below are measured in the frame where the cell is axis-aligned.
                        tempMatrix.reset();
                        tempMatrix.setRotate(-piece.getMatrixAngle());
                        matrix.mapPoints(mappedPoints, piece.drawablePoints);
                        float[] points = Arrays.copyOf(mappedPoints, mappedPoints.length);
                        float[] areaCorners = MatrixUtils.getCorners(piece.area.getAreaRect());
                        tempMatrix.mapPoints(points);
                        tempMatrix.mapPoints(areaCorners);
                        RectF pieceRect = MatrixUtils.toRect(points);
                        RectF areaRect = MatrixUtils.toRect(areaCorners);
                        // Each difference is the gap on one side. The left and top gaps count only
                        // when positive, meaning the image edge lies inside the cell; the right
                        // and bottom gaps count only when negative. Example: image 10..110 over
                        // cell 0..100 gives left 10 and right 10. The right gap is dropped, so the
                        // image moves by -10 to 0..100.
                        float left = pieceRect.left - areaRect.left;
                        float top = pieceRect.top - areaRect.top;
                        float right = pieceRect.right - areaRect.right;
                        float bottom = pieceRect.bottom - areaRect.bottom;
                        float[] offsets = {left <= 0.0F ? 0.0F : left, top <= 0.0F ? 0.0F : top, right >= 0.0F ? 0.0F : right,
                                bottom >= 0.0F ? 0.0F : bottom};
                        tempMatrix.reset();
                        // The offsets were measured in the unrotated frame, so they are rotated
                        // back by the piece angle. mapPoints treats the four floats as two points,
                        // (left, top) and (right, bottom), which is why indices 0 and 2 are summed
                        // for x.
                        tempMatrix.setRotate(piece.getMatrixAngle());
                        tempMatrix.mapPoints(offsets);
                        piece.translate(-(offsets[0] + offsets[2]), -(offsets[1] + offsets[3]));
                    }
                    gridView.selectedPiece.applyMatrix();
                    gridView.invalidate();
                }
                break;
            }
            case REPLACE: {
                // The picked image returns with request code 20 and is handled in the RESULT_OK
                // branch of onActivityResult.
                Intent imagepick = new Intent(Intent.ACTION_PICK);
                imagepick.setType("image/*");
                startActivityForResult(imagepick, 20);
                break;
            }
            case EDIT: {
                // The selected piece's drawable is cast to BitmapDrawable, and its bitmap is
                // written to m0_2.o. onActivityResult reads it back from there when request 900
                // returns with "done".
                m0_2.o = ((BitmapDrawable) collageView.getQueShotGrid().drawable).getBitmap();
                Intent intent = new Intent(this, EditorActivity.class);
                intent.putExtra("done", "done");
                intent.putExtra("booleanServiceCollage", collageFlag);
                startActivityForResult(intent, 900);
                break;
            }
            case CROP: {
                // Uses the same handoff as EDIT: the piece bitmap goes into m0_2.o, and the
                // cropper returns under request code 900.
                m0_2.o = ((BitmapDrawable) collageView.getQueShotGrid().drawable).getBitmap();
                Intent intent = new Intent(this, CropperActivity.class);
                intent.putExtra(Constants.OPEN, Constants.OPEN_COLLAGE);
                intent.putExtra("iFrom", collageFlag);
                startActivityForResult(intent, 900);
                break;
            }
        }
    }

    @Override
    public final void onWatchAd() {
        // Passes two CollageAdListener instances, numbered 6 and 7, to AdManager.showRewarded.
        AdManager.showRewarded(this, new CollageAdListener(this, 6), new CollageAdListener(this, 7));
    }

    @Override
    public final void onPositionSelected(int item) {
        // Both flags come from the first group of imosaicModel at the tapped position. Pro items
        // open ProActivity, ad items open adDialog unless adLoaded is set, and free items open at
        // once.
        Boolean ad = imosaicModel.getData().get(0).getDetails().get(item).getPro();
        Boolean ad2 = imosaicModel.getData().get(0).getDetails().get(item).getAd();

        selectedIndex = item;
        // Gating applies only when there is no active subscription and no stored in-app purchase.
        if (!Constants.isSubactive && !isPurchased && ad) {
            startActivity(new Intent(this, ProActivity.class));
            Log.e(TAG, "iClicked: Subscription Scren //// - CollageActivity308");

        } else if (!Constants.isSubactive && !isPurchased && ad2) {
            adMode = 3;
            if (!adLoaded)
                adDialog.show();
            else {
                Config.iVisible(listLayout);
                findViewById(R.id.ivClose).setVisibility(View.VISIBLE);
                mosaicRecycler.setVisibility(View.GONE);
                showSubOptions(selectedIndex);
            }
        } else {

            // Free items: 0 is a fresh ColorAdapter, 1 is the gradient list and 2 is the backdrop
            // list, both built in onCreate. Any higher position goes through showSubOptions with
            // the same index into mosaicModel.
            Config.iVisible(listLayout);
            findViewById(R.id.ivClose).setVisibility(View.VISIBLE);
            mosaicRecycler.setVisibility(View.GONE);
            if (item == 0) {
                bgRecycler.setAdapter(new ColorAdapter(this, false, new CollageListener(this)));
            } else if (item == 1) {
                bgRecycler.setAdapter(degradeAdapter);
            } else if (item == 2) {
                bgRecycler.setAdapter(backdropAdapter);
            } else {
                adMode = 3;
                showSubOptions(selectedIndex);
            }
        }
    }

    @Override
    public final void onAspectRatioChanged(AspectRatio aspectRatio) {
        // Treating getRatio() as width over height, as these formulas do: with a screen width of
        // 1080 and a wrapper height of 1200, ratio 9:16 gives 675 × 1200 and 16:9 gives 1080 ×
        // 607. Ratio 1:1 gives 1080 × 1080, but only 1200 × 1200 clamped to 900 × 900 if the
        // wrapper were 900 high.
        Point windowSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(windowSize);

        int selectedHeightRaw, selectedWidthRaw;
        int wrapperHeight = wrapperLayout.getHeight();

        if (aspectRatio.height > aspectRatio.width) {
            selectedHeightRaw = wrapperHeight;
            selectedWidthRaw = (int) (aspectRatio.getRatio() * selectedHeightRaw);
            // A tall ratio starts from the full wrapper height. If that would be wider than the
            // screen, the width is capped and the height is recomputed from it.
            if (selectedWidthRaw >= windowSize.x) {
                selectedWidthRaw = windowSize.x;
                selectedHeightRaw = (int) (selectedWidthRaw / aspectRatio.getRatio());
            }
        } else {
            // A wide or square ratio starts from the full screen width. If the height then exceeds
            // the wrapper, it is capped and the width is shrunk to match.
            selectedWidthRaw = windowSize.x;
            selectedHeightRaw = (int) (selectedWidthRaw / aspectRatio.getRatio());
            if (selectedHeightRaw > wrapperHeight) {
                selectedHeightRaw = wrapperHeight;
                selectedWidthRaw = (int) (selectedHeightRaw * aspectRatio.getRatio());
            }
        }

        // The view gets the computed size and is then tied to all four sides of the wrapper, which
        // centres it inside.
        ConstraintParams layoutParams = new ConstraintParams(selectedWidthRaw, selectedHeightRaw);
        collageView.setLayoutParams(layoutParams);
        LayoutConstraints constraintSet = new LayoutConstraints();
        constraintSet.cloneFrom(wrapperLayout);
        constraintSet.connect(collageView.getId(), 3, wrapperLayout.getId(), 3);
        constraintSet.connect(collageView.getId(), 1, wrapperLayout.getId(), 1);
        constraintSet.connect(collageView.getId(), 4, wrapperLayout.getId(), 4);
        constraintSet.connect(collageView.getId(), 2, wrapperLayout.getId(), 2);
        constraintSet.applyTo(wrapperLayout);
        // Stored on the view after resizing so it draws and reports the new ratio. onToolSelected
        // reads it back through getAspectRatio.
        collageView.setAspectRatio(aspectRatio);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The edited bitmap comes back through m0_2.o, not the intent. Returning after
        // replacePieceBitmap keeps the picker branch below from also running. When that bitmap is
        // null, control falls through.
        if (i == 900 && intent != null && intent.getStringExtra("done").equals("done")) {
            Bitmap bitmap = m0_2.o;
            if (bitmap != null) {
                collageView.replacePieceBitmap(bitmap);
                return;
            }
        }
        // Reached by request 20 (image pick) and by any other successful result. The picked URI is
        // decoded to a Bitmap and passed to CollageSaveTask numbered 0. A read failure shows a
        // toast instead.
        if (i2 == RESULT_OK) {
            try {
                Uri imageUri = intent.getData();
                InputStream imageStream = getContentResolver().openInputStream(imageUri);
                Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                new CollageSaveTask(this, 0).execute(selectedImage);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(CollageActivity.this, getResources().getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public final void onBackPressed() {
        // Null means setup has not marked a tool yet, so the normal back behaviour applies.
        if (currentTool == null) {
            super.onBackPressed();
            return;
        }
        try {
            switch (currentTool) {
                case NONE: {
                    // With no panel open, Config.closed handles leaving the screen instead of
                    // finishing directly.
                    Config.closed(this);
                    break;
                }
                case LAYER:
                case PADDING:
                case RATIO:
                    mode = 1;
                    slideDown(contextLayout);
                    // The snapshot is restored in this order: layout, padding, radius, then ratio.
                    // onAspectRatioChanged resizes the view to the restored ratio.
                    collageView.updateLayout(collageItem);
                    collageView.setCollagePadding(collagePadding);
                    collageView.setCollageRadian(collageRadian);
                    getWindowManager().getDefaultDisplay().getSize(new Point());

                    onAspectRatioChanged(aspectRatio);
                    collageView.setAspectRatio(aspectRatio);
                    constrainToToolsGuideline();
                    slideUp(toolsRecycler);
                    collageView.setControlsEnabled(true);
                    collageView.setTouchEnable(true);
                    currentTool = iType.NONE;
                    break;

                // Sticker closing also clears the sticker being handled and hides the sticker
                // slider and add button, so the panel reopens in its list state.
                case STICKER:
                    mode = 1;
                    slideDown(stickersPanel);
                    collageView.setHandlingSticker(null);
                    stickerSeekBar.setVisibility(View.GONE);
                    addStickerButton.setVisibility(View.GONE);
                    stickersWrapper.setVisibility(View.VISIBLE);
                    constrainToToolsGuideline();
                    slideUp(toolsRecycler);
                    collageView.setControlsEnabled(true);
                    collageView.setTouchEnable(true);
                    currentTool = iType.NONE;
                    break;
                case TEXT:
                    mode = 1;
                    slideDown(textLayout);
                    collageView.setHandlingSticker(null);
                    constrainToToolsGuideline();
                    slideUp(toolsRecycler);
                    collageView.setControlsEnabled(true);
                    collageView.setTouchEnable(true);
                    currentTool = iType.NONE;
                    break;
                case GRADIENT:
                    mode = 1;
                    slideDown(bgLayout);
                    constrainToToolsGuideline();
                    slideUp(toolsRecycler);
                    collageView.setControlsEnabled(true);
                    collageView.setTouchEnable(true);
                    currentTool = iType.NONE;
                    break;

                // Closes the per-piece icon strip. It clears the handled grid and the previous one
                // so no piece stays selected, then redraws.
                case COLLAGE:
                    slideDown(toolIconsRecycler);
                    collageView.setQueShotGrid(null);
                    collageView.setPrevHandlingQueShotGrid(null);
                    collageView.invalidate();
                    constrainToToolsGuideline();
                    slideUp(toolsRecycler);
                    collageView.setControlsEnabled(true);
                    collageView.setTouchEnable(true);
                    currentTool = iType.NONE;

                    break;

                // Any other recorded tool falls back to the default back behaviour.
                default:
                    super.onBackPressed();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // beforeCreate runs ahead of super.onCreate. Views are looked up only after
        // setContentView, so the lookups below depend on that order.
        beforeCreate();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);

        getIntent().getStringExtra(Constants.OPEN);
        isPurchased = getSharedPreferences("iap_pref", MODE_PRIVATE).getBoolean("product", false);
        loadingImage = findViewById(R.id.ivGone);
        FrameLayout iBanner = findViewById(R.id.iBanner);
        // Banner, interstitial and rewarded ads load only when there is no subscription, no
        // purchase, and no premium flag in Constants.shaPrefrence. Otherwise the banner is hidden.
        if (!Constants.isSubactive && !isPurchased) {
            if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {
                AdManager.initialize(this);
                AdManager.loadBanner(iBanner, this);
                AdManager.loadInterstitial(this);
                AdManager.loadRewarded(this);
            } else {
                Log.e(TAG, "onCreate: PremiumPurchaseDOneCloseAds - banner");
                iBanner.setVisibility(View.GONE);
            }
        } else {
            iBanner.setVisibility(View.GONE);
        }
        adDialog = new AdDialog(this, this);
        Glide.with(this).load(R.drawable.iv_loading).into(loadingImage);

        mode = 1;
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);


        collageView = findViewById(R.id.collage_view);
        mosaicRecycler = findViewById(R.id.rvMosaic);
        wrapperLayout = findViewById(R.id.iWrapper);

        toolsRecycler = findViewById(R.id.rvTools);
        AppUtils.setLinearLayoutManager(LinearLayoutManager.HORIZONTAL, mosaicRecycler);
        mosaicRecycler.setHasFixedSize(true);


        AppUtils.setLinearLayoutManager(LinearLayoutManager.HORIZONTAL, toolsRecycler);
        toolsRecycler.setAdapter(new ToolAdapter((OnToolSelectedListener) this, (Context) this));


        toolIconsRecycler = findViewById(R.id.rvToolsIcons);
        AppUtils.setLinearLayoutManager(LinearLayoutManager.HORIZONTAL, toolIconsRecycler);
        toolIconsRecycler.setAdapter(new ToolAdapter(this, this, 0));


        borderSeekBar = findViewById(R.id.sbBorder);
        radiusSeekBar = findViewById(R.id.sbRadius);

        // The border slider ranges 0 to 50 and the radius slider 0 to 200. CollageSeekListener
        // instances 0 and 1 receive their changes.
        borderSeekBar.setMax(50);
        radiusSeekBar.setMax(200);

        borderSeekBar.setOnSeekBarChangeListener(new CollageSeekListener(this, 0));
        radiusSeekBar.setOnSeekBarChangeListener(new CollageSeekListener(this, 1));

        resultData = getIntent().getStringArrayListExtra("KEY_DATA_RESULT");
        listLayout = findViewById(R.id.rLis);
        loadingView = findViewById(R.id.iView);
        paddingLayout = findViewById(R.id.llPadding);
        toolsGuideline = findViewById(R.id.guidelineTools);
        guideline = findViewById(R.id.guideline);
        addTextButton = findViewById(R.id.addText);
        textLayout = findViewById(R.id.rlText);

        // Starts with the first layout offered for the number of picked images. The layer list
        // below offers the same list.
        collageItem = GridCollageItem.layouts(resultData.size()).get(0);
        collageView.setQueShotLayout(collageItem);


        collageView.setTouchEnable(true);
        collageView.setNeedDrawLine(false);
        collageView.setNeedDrawOuterLine(false);
        collageView.setLineSize(4);
        collageView.setCollagePadding(6);
        collageView.setCollageRadian(15);
        collageView.setLineColor(ColorLoader.getColor(CollageActivity.this, R.color.black));
        collageView.setSelectedLineColor(ColorLoader.getColor(CollageActivity.this, R.color.mainColor));
        collageView.setHandleBarColor(ColorLoader.getColor(CollageActivity.this, R.color.mainColor));
        collageView.setAnimateDuration(300);

        collageView.setOnQueShotSelectedListener(new CollageAdListener(this, 4));
        collageView.setOnQueShotUnSelectedListener(new CollageAdListener(this, 5));
        // Posted so CollageRunnable 1 runs after the collage view has been laid out.
        collageView.post(new CollageRunnable(this, 1));
        contextLayout = findViewById(R.id.ctxLayout);
        optionsRecycler = findViewById(R.id.rvOptions);
        optionsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        List<OptionTool> tools = Config.eTool(this, R.array.LayerIcon, R.array.LayerTitle);
        optionsAdapter = new MultiItemAdapter(this, tools, new CollageListener(this));
        optionsRecycler.setAdapter(optionsAdapter);


        CollageAdapter layersAdapter = new CollageAdapter(this);
        layerRecycler = findViewById(R.id.rvLayer);
        AppUtils.setLinearLayoutManager(LinearLayoutManager.HORIZONTAL, layerRecycler);
        layerRecycler.setAdapter(layersAdapter);

        // No layout is marked as selected at first. Taps go to this activity as the adapter's
        // listener.
        layersAdapter.layouts = GridCollageItem.layouts(resultData.size());
        layersAdapter.selectedLayout = null;
        layersAdapter.notifyDataSetChanged();
        layersAdapter.listener = this;


        RatioAdapter ratiosAdapter = new RatioAdapter(this, 0);
        ratiosAdapter.listener = this;
        ratioRecycler = findViewById(R.id.rvRatio);
        AppUtils.setLinearLayoutManager(LinearLayoutManager.HORIZONTAL, ratioRecycler);
        ratioRecycler.setAdapter(ratiosAdapter);


        //sticker
        stickersWrapper = findViewById(R.id.wStickers);
        stickersPanel = findViewById(R.id.cStickers);
        stickerSeekBar = findViewById(R.id.sbSticker);
        stickersLabel = findViewById(R.id.ivStickers);
        stickerSeekBar.setVisibility(View.GONE);

        stickerSeekBar.setOnSeekBarChangeListener(new CollageSeekListener(this, 2));

        addTextButton.setOnClickListener(new CollageClickListener(this, 0));
        addStickerButton = findViewById(R.id.addSticker);
        addStickerButton.setVisibility(View.GONE);
        addStickerButton.setOnClickListener(new CollageClickListener(this, 1));

        // Six corner icons, each with a drawable, a position number, a name and an event object,
        // are given to the collage view in the order delete, scale, flip, edit, rotate, align.
        IconItem deleteIcon = new IconItem(DrawableLoader.getDrawable(this, R.drawable.ic_outline_close), 0, "DELETE");
        deleteIcon.iconEvent = new IconAction(21, null);
        IconItem scaleIcon = new IconItem(DrawableLoader.getDrawable(this, R.drawable.ic_outline_scale), 3, "SCALE");
        scaleIcon.iconEvent = new IconGesture(22, null);
        IconItem flipIcon = new IconItem(DrawableLoader.getDrawable(this, R.drawable.ic_outline_flip), 1, "FLIP");
        flipIcon.iconEvent = new IconAction(22);
        IconItem alignIcon = new IconItem(DrawableLoader.getDrawable(this, R.drawable.ic_outline_center), 2, "ALIGN");
        alignIcon.iconEvent = new IconGesture(20, null);
        IconItem rotateIcon = new IconItem(DrawableLoader.getDrawable(this, R.drawable.ic_outline_rotate), 3, "ROTATE");
        rotateIcon.iconEvent = new IconGesture(22, null);
        IconItem editIcon = new IconItem(DrawableLoader.getDrawable(this, R.drawable.ic_outline_edit), 1, "EDIT");
        editIcon.iconEvent = new IconGesture(21, null);
        collageView.setIcons(Arrays.asList(deleteIcon, scaleIcon, flipIcon, editIcon, rotateIcon, alignIcon));
        collageView.showIcons = true;
        collageView.postInvalidate();


        collageView.stickerListener = collageListener;

        // Called with 0 and the application context.
        m0_2.p(0, getApplicationContext());

        new AdLoader(this);

        // Clears any touch block and hides the loader, in case the window still carries
        // FLAG_NOT_TOUCHABLE.
        setLoadingVisible(false);

        bgLayout = findViewById(R.id.ctxBg);
        collageLayout = findViewById(R.id.constraint_layout_collage_layout);
        bgRecycler = findViewById(R.id.rvBgList);


        // -------- Aspect Ratio ---------------
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) collageView.getLayoutParams();
        // The collage starts as a square as wide as the screen, with a 1:1 ratio, until
        // onAspectRatioChanged resizes it.
        layoutParams.width = layoutParams.height = size.x;
        collageView.setLayoutParams(layoutParams);
        aspectRatio = new AspectRatio(1, 1);
        collageView.setAspectRatio(aspectRatio);


        currentTool = iType.NONE;
        // The per-piece icon strip starts fully transparent.
        toolIconsRecycler.setAlpha(0);
        // CollageRunnable 2 runs after collageLayout is laid out, and CollageRunnable 0 runs about
        // one second later.
        collageLayout.post(new CollageRunnable(this, 2));

        new Handler().postDelayed(new CollageRunnable(this, 0), 1000);

        try {
            // Gson parses each asset into a RingModel. The first failure stops the remaining
            // assignments, and the exception is only printed.
            degradeModel = new Gson().fromJson(Config.iResource(this, "degrade.json"), RingModel.class);
            backdropModel = new Gson().fromJson(Config.iResource(this, "backdrop.json"), RingModel.class);
            imosaicModel = new Gson().fromJson(Config.iResource(this, "imosaic.json"), RingModel.class);
            mosaicModel = new Gson().fromJson(Config.iResource(this, "mosaic.json"), RingModel.class);
            stickersModel = new Gson().fromJson(Config.iResource(this, "stickers.json"), RingModel.class);
            iconsModel = new Gson().fromJson(Config.iResource(this, "stIcon.json"), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG, "onCreate: setFrame " + degradeModel.getData());
        Log.e(TAG, "onCreate: setFrame " + backdropModel.getData());
        Log.e(TAG, "onCreate: setFrame " + imosaicModel.getData());
        Log.e(TAG, "onCreate: setFrame " + mosaicModel.getData());
        Log.e(TAG, "onCreate: setFrame " + stickersModel.getData());
        Log.e(TAG, "onCreate: setFrame " + iconsModel.getData());

        findViewById(R.id.ivClose).setOnClickListener(new CollageCloseClickListener(this));

        // Both adapters show the first group of their model. onPositionSelected swaps them into
        // bgRecycler for positions 2 and 1.
        backdropAdapter = new DetailsAdapter(this, backdropModel.getData().get(0), false, new CollageListener(this));
        degradeAdapter = new DetailsAdapter(this, degradeModel.getData().get(0), true, new CollageCallbacks(this));

        // Lists the first imosaic group with this activity as listener. Taps on it lead to
        // onPositionSelected.
        ItemAdapter iAdapter = new ItemAdapter(this, imosaicModel.getData().get(0), 0, true, this, null, 0);
        mosaicRecycler.setAdapter(iAdapter);
        iAdapter.clearSelection();

        stickerRecycler = findViewById(R.id.rvSticker);
        stickerRecycler.setHasFixedSize(true);
        // With a horizontal orientation, a span count of 4 means four rows that scroll sideways.
        stickerRecycler.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.HORIZONTAL, false));

        effectStickersRecycler = findViewById(R.id.eStickers);
        effectStickersRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Lists the first sticker-icon group. Its taps go to a new CollageListener.
        MultiItemAdapter iAdapter2 = new MultiItemAdapter(this, iconsModel.getData().get(0), new CollageListener(this));
        effectStickersRecycler.setAdapter(iAdapter2);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Clears the collage pieces and resets the current layout when one is set. Any
            // exception here is only printed.
            collageView.clearPieces();
            if (collageView.currentLayout != null) {
                ((CollageLayout) collageView.currentLayout).reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home: {
                // Modes 1 and 2 defer to onBackPressed, which uses currentTool and, for layout
                // panels, restores the snapshot. Modes 3 to 5 close their panels here directly.
                if (mode == 1) {
                    onBackPressed();
                } else if (mode == 2) {
                    mode = 1;
                    onBackPressed();
                } else if (mode == 3) {
                    mode = 1;
                    slideDown(bgLayout);
                    constrainToToolsGuideline();
                    slideUp(toolsRecycler);
                } else if (mode == 4) {
                    mode = 1;
                    slideDown(stickersPanel);
                    collageView.setHandlingSticker(null);
                    stickerSeekBar.setVisibility(View.GONE);
                    addStickerButton.setVisibility(View.GONE);
                    stickersWrapper.setVisibility(View.VISIBLE);
                    constrainToToolsGuideline();
                    slideUp(toolsRecycler);
                } else if (mode == 5) {
                    mode = 1;
                    slideDown(textLayout);
                    collageView.setHandlingSticker(null);
                    constrainToToolsGuideline();
                    slideUp(toolsRecycler);
                }
                // Whatever the mode, the collage is made interactive again and no tool stays
                // marked.
                collageView.setControlsEnabled(true);
                collageView.setTouchEnable(true);
                currentTool = iType.NONE;
                return true;
            }

            case R.id.mSave: {
                // In mode 1, save opens a bottom dialog offering PNG, JPEG or WEBP and four output
                // sizes. The two largest sizes use iResultPro1 and iResultPro2.
                if (mode == 1) {
                    final Dialog sDialog = new Dialog(this, R.style.Theme_Dialog);
                    sDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    sDialog.setCancelable(false);
                    Objects.requireNonNull(sDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams wlmp = sDialog.getWindow().getAttributes();
                    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    wlmp.gravity = Gravity.BOTTOM;
                    sDialog.getWindow().setAttributes(wlmp);
                    sDialog.setContentView(R.layout.dialog_saved);
                    TextView tvFormat = sDialog.findViewById(R.id.tvFormat);
                    tvFormat.setText(getResources().getString(R.string.png));
                    TabLayout tSave = sDialog.findViewById(R.id.tSave);

                    TabLayout.Tab iTab;
                    iTab = tSave.newTab();
                    iTab.setText(getResources().getString(R.string.png));
                    tSave.addTab(iTab);
                    iTab = tSave.newTab();
                    iTab.setText(getResources().getString(R.string.jpeg));
                    tSave.addTab(iTab);
                    iTab = tSave.newTab();
                    iTab.setText(getResources().getString(R.string.webp));
                    tSave.addTab(iTab);

                    tSave.addOnTabSelectedListener(new TabTitleUpdater(this, tvFormat, this, 0));
                    TextView tvWidth0 = sDialog.findViewById(R.id.tvWidth0);
                    TextView tvHeight0 = sDialog.findViewById(R.id.tvHeight0);
                    TextView tvWidth1 = sDialog.findViewById(R.id.tvWidth1);
                    TextView tvHeight1 = sDialog.findViewById(R.id.tvHeight1);
                    TextView tvWidth2 = sDialog.findViewById(R.id.tvWidth2);
                    TextView tvHeight2 = sDialog.findViewById(R.id.tvHeight2);
                    TextView tvWidth3 = sDialog.findViewById(R.id.tvWidth3);
                    TextView tvHeight3 = sDialog.findViewById(R.id.tvHeight3);

                    // Sizes are derived from the rendered collage width, and each height keeps the
                    // collage's width-to-height ratio. For example, a width of 1000 gives options
                    // of 500, 1000, 1700 and 2400.
                    int wSize = collageView.createBitmap().getWidth();
                    float ratio = (float) wSize / (float) collageView.createBitmap().getHeight();
                    double baseSize = wSize;
                    wSize = collageView.createBitmap().getWidth() - (int) (baseSize * 0.5);
                    tvWidth0.setText(wSize + "");
                    tvHeight0.setText((int) (wSize / ratio) + "");
                    wSize = collageView.createBitmap().getWidth();
                    tvWidth1.setText(wSize + "");
                    tvHeight1.setText((int) (wSize / ratio) + "");

                    // The pro badge appears on the two large sizes only for users with no
                    // subscription, no purchase and no premium flag. Everyone else sees the arrow
                    // icon.
                    if (!Constants.isSubactive && !isPurchased) {
                        if (!Constants.shaPrefrence.getBoolean(Constants.premiumPurchase, false)) {

                            ((ImageView) sDialog.findViewById(R.id.ivPro1)).setImageResource(R.drawable.img_pro);
                            ((ImageView) sDialog.findViewById(R.id.ivPro2)).setImageResource(R.drawable.img_pro);
                        } else {
                            ((ImageView) sDialog.findViewById(R.id.ivPro1)).setImageResource(R.drawable.ic_arrow);
                            ((ImageView) sDialog.findViewById(R.id.ivPro2)).setImageResource(R.drawable.ic_arrow);
                        }
                    } else {
                        ((ImageView) sDialog.findViewById(R.id.ivPro1)).setImageResource(R.drawable.ic_arrow);
                        ((ImageView) sDialog.findViewById(R.id.ivPro2)).setImageResource(R.drawable.ic_arrow);
                    }

                    // Each size row passes its width and height views, the dialog and its index (0
                    // to 3) to a CollageSizeClickListener.
                    sDialog.findViewById(R.id.iResult1)
                            .setOnClickListener(new CollageSizeClickListener(this, tvWidth0, tvHeight0, sDialog, 0));
                    sDialog.findViewById(R.id.iResult2)
                            .setOnClickListener(new CollageSizeClickListener(this, tvWidth1, tvHeight1, sDialog, 1));
                    wSize = collageView.createBitmap().getWidth() + (int) (baseSize * 0.7);
                    tvWidth2.setText(wSize + "");
                    tvHeight2.setText((int) (wSize / ratio) + "");
                    wSize = collageView.createBitmap().getWidth() + (int) (baseSize * 1.4);
                    tvWidth3.setText(wSize + "");
                    tvHeight3.setText((int) (wSize / ratio) + "");

                    sDialog.findViewById(R.id.iResultPro1)
                            .setOnClickListener(new CollageSizeClickListener(this, tvWidth2, tvHeight2, sDialog, 2));
                    sDialog.findViewById(R.id.iResultPro2)
                            .setOnClickListener(new CollageSizeClickListener(this, tvWidth3, tvHeight3, sDialog, 3));
                    sDialog.findViewById(R.id.sClose).setOnClickListener(new DialogDismissClickListener(sDialog, 0));

                    sDialog.show();


                } else if (mode == 2) {
                    // Unlike back, save in mode 2 overwrites the snapshot with the current layout,
                    // padding, radius and ratio, so the panel's edits are kept.
                    mode = 1;
                    slideDown(contextLayout);
                    collageItem = collageView.getQueShotLayout();
                    collageRadian = collageView.getCollageRadian();
                    collagePadding = collageView.getCollagePadding();
                    aspectRatio = collageView.getAspectRatio();
                    currentTool = iType.NONE;
                    constrainToToolsGuideline();
                    slideUp(toolsRecycler);
                } else if (mode == 3) {
                    // Closes the background panel and re-anchors the wrapper to the tool strip
                    // without changing the collage.
                    mode = 1;
                    slideDown(bgLayout);
                    constrainToToolsGuideline();
                    slideUp(toolsRecycler);
                } else if (mode == 4) {
                    mode = 1;
                    slideDown(stickersPanel);
                    collageView.setHandlingSticker(null);
                    stickerSeekBar.setVisibility(View.GONE);
                    addStickerButton.setVisibility(View.GONE);
                    stickersWrapper.setVisibility(View.VISIBLE);
                    constrainToToolsGuideline();
                    slideUp(toolsRecycler);
                } else if (mode == 5) {
                    mode = 1;
                    slideDown(textLayout);
                    collageView.setHandlingSticker(null);
                    constrainToToolsGuideline();
                    slideUp(toolsRecycler);
                }
                collageView.setControlsEnabled(true);
                collageView.setTouchEnable(true);
                currentTool = iType.NONE;
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPause() {
        // Only delegates to the superclass. No state is saved or released here.
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Only delegates to the superclass. Views and models keep the state they had before the
        // pause.
        super.onResume();
    }
}
