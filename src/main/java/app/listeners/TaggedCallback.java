/*
 * One callback object serves many unrelated roles, and the int tag chosen at construction decides
 * which role it plays. Each interface method casts the shared target to the type its role expects.
 * Those roles cover photo-editor screens (billing acknowledgement, segmentation failures, ad
 * errors, seek bars, color and option pickers), a wave-mesh animation, toolbar menu forwarding,
 * coordinator-layout insets, content-info wrapping and typeface loading. The typeface path runs
 * from a family or file list through selectBestMatch to a temporary font file and
 * Typeface.createFromFile. Calling a method meant for a different tag than the instance was built
 * with makes its cast fail with ClassCastException.
 */
package app.listeners;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuViewInternals;
import androidx.appcompat.widget.ToolbarInternals;
import androidx.appcompat.widget.a4_2;
import androidx.appcompat.widget.q1_2;
import androidx.coordinatorlayout.widget.CoordinatorLayoutInternals;

import com.AI.photoEditor.removeBg.Editor.SplashView;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.ArtActivity;
import com.AI.photoEditor.removeBg.activities.BackdropActivity;
import com.AI.photoEditor.removeBg.activities.ColorActivity;
import com.AI.photoEditor.removeBg.activities.DripActivity;
import com.AI.photoEditor.removeBg.activities.EditorActivity;
import com.AI.photoEditor.removeBg.activities.EraseActivity;
import com.AI.photoEditor.removeBg.activities.ExposureActivity;
import com.AI.photoEditor.removeBg.activities.FrameActivity;
import com.AI.photoEditor.removeBg.activities.HSLActivity;
import com.AI.photoEditor.removeBg.activities.HomeActivity;
import com.AI.photoEditor.removeBg.activities.NeonActivity;
import com.AI.photoEditor.removeBg.activities.OverlayActivity;
import com.AI.photoEditor.removeBg.activities.PatternActivity;
import com.AI.photoEditor.removeBg.activities.ProActivity;
import com.AI.photoEditor.removeBg.activities.RatioActivity;
import com.AI.photoEditor.removeBg.activities.SilhoutteActivity;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.gms.internal.measurement.i6_2;
import com.huawei.hmf.tasks.OnFailureListener;

import app.ui.Dispatcher;
import app.ui.ToolbarHost;

import app.bitmap.LifecycleListener;

import app.adapter.ColorAdapter;
import app.adapter.ColorItem;
import app.adapter.OnColorSelectedListener;
import app.adapter.SelectionListener2;

import ui.backdrop.AdErrorListener;
import ui.backdrop.SeekCallback;

import menu.MenuCallback;
import menu.MenuModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import viewcompat.ContentInfoAccess;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.InsetsWrapper;
import viewcompat.ViewHelper;

import kotlinx.coroutines.t_2;

import okio.q_2;

import org.wysaid.nativePort.CGENativeLibrary;

import drawing.BrushView;
import drawing.DrawListener;

import emoji.TextViewWrapper;

import effects.WaveEffect;

import fontres.FontFamilyEntry;
import fontres.FontFileEntry;

import fontprovider.FontFile;

import typeface.StyleExtractor;
import typeface.TypefaceHelper;

import coordinator.ChildParams;

/**
 * Which interface methods are safe to call depends on tag: for example getClip2 needs a
 * ContentInfo target (tag 6), and createFromFontFamily needs the ConcurrentHashMap built for tag
 * 5.
 */
public class TaggedCallback implements q1_2, a4_2, MenuCallback, InsetsListener, ContentInfoAccess, LifecycleListener, AdErrorListener, OnFailureListener, SelectionListener2, DrawListener, SeekCallback, AcknowledgePurchaseResponseListener, OnColorSelectedListener {
    /**
     * Volatile, so a reference written by one thread is seen by other threads without extra
     * locking.
     */
    public static volatile TaggedCallback sInstance;
    /**
     * Role selector read by the switch statements in select2, onFailure, onAdError and toString;
     * in each switch any tag not listed falls to the default branch.
     */
    public final int tag;
    /**
     * Object the role acts on; its runtime type must match what the tag's methods cast it to.
     */
    public final Object target;

    public TaggedCallback(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Scores each candidate as twice the distance between the extractor's g value and the target,
     * plus 1 when i does not match the requested italic flag, and keeps the lowest score. Ties
     * keep the earlier entry because the comparison is strict. An empty array returns null.
     * Example for style 3: target 700 and italic; a candidate with g 400 and i true scores 600,
     * while one with g 700 and i false scores 1, so the second wins.
     */
    public static Object selectBestMatch(Object[] fonts, int style, StyleExtractor fontWeight) {
        // Bit 1 of style (Typeface.BOLD) selects 700, otherwise 400; bit 2 (Typeface.ITALIC) sets
        // the italic target.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean targetItalic = (style & 2) != 0;
        Object bestMatch = null;
        int bestScore = Integer.MAX_VALUE;

        for (Object font : fonts) {
            // Doubling the distance means any gap of at least 1 outweighs an italic mismatch,
            // which adds only 1.
            int score = Math.abs(fontWeight.g(font) - targetWeight) * 2
                    + (fontWeight.i(font) == targetItalic ? 0 : 1);

            if (bestMatch == null || bestScore > score) {
                bestMatch = font;
                bestScore = score;
            }
        }
        return bestMatch;
    }

    /**
     * Tag 5 gets a ConcurrentHashMap, which createFromFontFamily fills from font-loading calls;
     * every other tag gets a HashSet.
     */
    public TaggedCallback(int id) {
        this.tag = id;
        if (id != 5) {
            target = new HashSet();
        } else {
            target = new ConcurrentHashMap();
        }
    }

    /**
     * Tag 9 wraps the view; a null view fails here at once with a message, instead of failing
     * later inside the wrapper.
     */
    public TaggedCallback(TextView textView) {
        this.tag = 9;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        target = new TextViewWrapper(textView);
    }

    @Override
    public final ClipData getClip2() {
        return ((ContentInfo) target).getClip();
    }

    /**
     * Tag for the subscription screen: once the purchase acknowledgement reports OK, the pro flag
     * is stored and a UI-thread step runs on the activity.
     */
    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // A null result or any response code other than OK leaves preferences and the global flag
        // untouched.
        if (billingResult == null || billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }

        // Mode 0 is Context.MODE_PRIVATE; the "product" key in "iap_pref" records the purchase for
        // later launches.
        SharedPreferences.Editor editor = ((ProActivity) target).getSharedPreferences("iap_pref", 0).edit();

        editor.putBoolean("product", true);

        // The in-memory flag is set before apply, so code running in this process sees the
        // subscription at once, while apply writes to disk asynchronously.
        Constants.isSubactive = true;

        editor.apply();

        ((ProActivity) target).runOnUiThread(new androidx.activity.b_2(6, this));
    }

    /**
     * Wave effect start: the slider is zeroed only while no mesh has been built, so a running
     * animation keeps its position when touched again.
     */
    @Override
    public final void onStart() {
        WaveEffect ref = (WaveEffect) target;
        if (!ref.meshReady) {
            ref.slider.setProgress(0.0);
        }
        ref.selectionBox.setVisibility(View.VISIBLE);
    }

    /**
     * Tag 6 wraps a platform ContentInfo; getClass() is called only to throw NullPointerException
     * early for a null argument.
     */
    public TaggedCallback(ContentInfo contentInfo) {
        this.tag = 6;
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    /**
     * Picks the family entry closest to style, builds it from resources, and caches it under a key
     * made from resources, resource id, file name, 0 and style. Then it maps the typeface's native
     * handle to the family in target. This needs an instance built with tag 5, whose target is a
     * ConcurrentHashMap. A family with no entries returns null.
     */
    public Typeface createFromFontFamily(Context context, FontFamilyEntry family, Resources resources, int style) {
        Dispatcher fontWeight = new Dispatcher(5, this);
        FontFileEntry bestFont = (FontFileEntry) selectBestMatch(family.entries, style, fontWeight);

        if (bestFont == null) {
            return null;
        }

        // A null result skips both the cache and the native-handle map, and null is returned.
        Typeface typeface = TypefaceHelper.impl.createFromResources(context, resources, bestFont.resourceId, bestFont.fileName, style);
        if (typeface != null) {
            TypefaceHelper.cache.put(TypefaceHelper.createResourceKey(resources, bestFont.resourceId, bestFont.fileName, 0, style), typeface);
        }

        // Get native instance using reflection since it's not accessible directly
        long nativeInstance = 0;
        if (typeface != null) {
            try {
                // The platform field is read reflectively; if it is absent or inaccessible, the
                // error is logged, the handle stays 0 and the typeface is still returned, just
                // without a map entry.
                Field nativeInstanceField = Typeface.class.getDeclaredField("native_instance");
                nativeInstanceField.setAccessible(true);
                nativeInstance = ((Number) nativeInstanceField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }

        // A zero handle means no native instance was found, so nothing is recorded for it.
        if (nativeInstance != 0) {
            ((ConcurrentHashMap) target).put(nativeInstance, family);
        }
        return typeface;
    }

    @Override
    public final void onStop() {

    }

    // Tag 18: the eraser's undo and redo buttons follow its canvas history.
    @Override
    public final void onHistoryChanged(boolean canUndo, boolean canRedo) {
        EraseActivity activity = (EraseActivity) target;
        activity.undoImageView.setEnabled(canUndo);
        activity.redoImageView.setEnabled(canRedo);
    }

    /**
     * Tag 15 drives the color-splash options on the static splash view: 0 shows the source bitmap,
     * 1 and 2 show a grayscale copy (2 also hides the marker), 3 sets mode 1, 4 resets zoom and
     * brush, 5 resets everything. Any other tag drives the editor's draw panel.
     */
    @Override
    public final void select2(int position) {
        switch (this.tag) {
            case 15:
                if (position == 0) {
                    ((ColorActivity) target).markerView.setVisibility(View.VISIBLE);
                    ColorActivity.splashView.mode = 0;
                    // Each branch that swaps displayBitmap copies the current view matrix into
                    // matrixValues before applyBitmap, so the new image is drawn with the current
                    // pan and zoom.
                    ColorActivity.splashView.displayBitmap = ColorActivity.sourceBitmap;
                    ColorActivity.splashView.viewMatrix.getValues(ColorActivity.splashView.matrixValues);
                    ColorActivity.splashView.applyBitmap();
                } else if (position == 1) {
                    ((ColorActivity) target).markerView.setVisibility(View.VISIBLE);
                    ColorActivity.splashView.mode = 0;
                    ColorActivity.splashView.displayBitmap = ColorActivity.toGrayscale(ColorActivity.sourceBitmap);
                    ColorActivity.splashView.viewMatrix.getValues(ColorActivity.splashView.matrixValues);
                    ColorActivity.splashView.applyBitmap();
                } else if (position == 2) {
                    ((ColorActivity) target).markerView.setVisibility(View.GONE);
                    ColorActivity.splashView.mode = 0;
                    ColorActivity.splashView.displayBitmap = ColorActivity.toGrayscale(ColorActivity.sourceBitmap);
                    ColorActivity.splashView.viewMatrix.getValues(ColorActivity.splashView.matrixValues);
                    ColorActivity.splashView.applyBitmap();
                } else if (position == 3) {
                    // Unlike positions 0 to 2, this only changes mode and leaves the displayed
                    // bitmap as it is.
                    ColorActivity.splashView.mode = 1;
                    ((ColorActivity) target).markerView.setVisibility(View.VISIBLE);
                } else if (position == 4) {
                    SplashView splashView = ColorActivity.splashView;
                    splashView.scale = 1.0f;
                    // Because scale has just been set to 1, brush size is the seek bar progress
                    // plus 10; progress 20 gives 30.
                    splashView.brushSize = (ColorActivity.sizeSeekBar.getProgress() + 10) / ColorActivity.splashView.scale;
                    ColorActivity.brushView.setShapeRadiusRatio(ColorActivity.splashView.brushSize);
                    ColorActivity.splashView.updateBrush();
                    ColorActivity.splashView.refresh();
                    ((ColorActivity) target).optionsAdapter.selectedIndex = 4;
                    ((ColorActivity) target).optionsAdapter.notifyDataSetChanged();
                } else if (position == 5) {
                    // A full reset rebuilds the grayscale base and clears undo history, stroke
                    // list and option highlight, so the next edit starts from the untouched
                    // source.
                    ColorActivity.filteredBitmap = ColorActivity.toGrayscale(ColorActivity.sourceBitmap);
                    ColorActivity.splashView.clearHistory();
                    SplashView splashView = ColorActivity.splashView;
                    splashView.scale = 1.0f;
                    splashView.updateBrush();
                    ColorActivity.splashView.refresh();
                    ColorActivity.splashView.resetImage();
                    ColorActivity.strokes.clear();
                    ((ColorActivity) target).optionsAdapter.reset();
                }
                break;
            default:
                // Position 0 hands reset to the editor; position 1 installs a fresh color adapter
                // with its first color selected and sets full opacity, draw mode 2, drawing
                // enabled and size 20.
                if (position == 0) {
                    ((EditorActivity) target).resetDrawSettings();
                } else if (position == 1) {
                    EditorActivity editorActivity = (EditorActivity) target;
                    editorActivity.colorRecycler.scrollToPosition(0);
                    editorActivity.colorRecycler.setAdapter(new ColorAdapter(editorActivity, false, editorActivity));
                    ColorAdapter colorAdapter = (ColorAdapter) editorActivity.colorRecycler.getAdapter();
                    if (colorAdapter != null) {
                        colorAdapter.selectedIndex = 0;
                    }
                    editorActivity.opacitySeekBar.setProgress(100);

                    ((BrushView) editorActivity.drawController.brushView).setDrawMode(2);
                    editorActivity.drawController.setDrawingEnabled(true);
                    editorActivity.sizeSeekBar.setProgress(20);
                }
                break;
        }
    }

    /**
     * Segmentation failure on the backdrop (14), drip (16), neon (23) and pattern (25) screens,
     * with silhouette as the default, only shows that screen's no-person message.
     */
    @Override
    public final void onFailure(Exception exc) {
        switch (this.tag) {
            case 14:
                Bitmap bitmap = BackdropActivity.originalBitmap;
                ((BackdropActivity) target).showNoHumanToast();
                break;
            case 16:
                Bitmap bitmap2 = DripActivity.erasedBitmap;
                ((DripActivity) target).showNoHumanToast();
                break;
            case 23:
                Bitmap bitmap3 = NeonActivity.sourceBitmap;
                ((NeonActivity) target).showNoHumanDetected();
                break;
            case 25:
                Bitmap bitmap4 = PatternActivity.cutoutBitmap;
                ((PatternActivity) target).showNoHumanToast();
                break;
            default:
                Bitmap bitmap5 = SilhoutteActivity.erasedBitmap;
                ((SilhoutteActivity) target).showNoHumanToast();
                break;
        }
    }

    /**
     * An empty list returns null before any stream is opened; otherwise the best style match is
     * read through the content resolver and turned into a typeface via a temporary file.
     */
    public Typeface createFromFontFiles(Context context, FontFile[] fontFiles, int style) {
        if (fontFiles.length < 1) {
            return null;
        }
        InputStream inputStream = null;
        FontFile selectedFont = selectFontFile(style, fontFiles);
        try {
            inputStream = context.getContentResolver().openInputStream(selectedFont.uri);
            return createFromStream(context, inputStream);
        } catch (IOException e) {
            return null;
        } finally {
            // The finally block runs on every exit, including when openInputStream threw and the
            // stream is still null.
            t_2.c(inputStream);
        }
    }

    /**
     * Same scoring as selectBestMatch, with an l_2 built with 3 as the extractor.
     */
    public FontFile selectFontFile(int style, FontFile[] fonts) {
        return (FontFile) selectBestMatch(fonts, style, new androidx.fragment.app.l_2(3, this));
    }

    /**
     * Menu mode changes are passed on to the callback held by the wrapped action menu view, when
     * one is set.
     */
    @Override
    public final void onMenuModeChange(MenuModel menuModel) {
        MenuCallback menuCallback = ((ActionMenuViewInternals) target).v;
        if (menuCallback != null) {
            menuCallback.onMenuModeChange(menuModel);
        }
    }

    /**
     * Returns true only when the toolbar's listener is present and the window callback of its
     * ToolbarHost target reports the item handled as feature 0.
     */
    @Override
    public final boolean onMenuItemClick(MenuModel menuModel, MenuItem menuItem) {
        androidx.appcompat.widget.q_2 itemClickListener = ((ActionMenuViewInternals) target).A;
        boolean handled = false;
        if (itemClickListener != null) {
            ToolbarInternals toolbar = (ToolbarInternals) ((androidx.fragment.app.l_2) itemClickListener).b;
            Iterator iterator = ((CopyOnWriteArrayList) toolbar.g0.c).iterator();
            if (iterator.hasNext()) {
                androidx.activity.result.c_2.v(iterator.next());
                throw null;
            }
            a4_2 toolbarListener = toolbar.i0;
            if (toolbarListener != null ? ((ToolbarHost) ((TaggedCallback) toolbarListener).target).windowCallback.onMenuItemSelected(0, menuItem) : false) {
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Coordinator-layout insets: work is done only when the new insets differ from those stored,
     * and the same insets object is always returned.
     */
    @Override
    public final InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets) {
        CoordinatorLayoutInternals coordinatorLayout = (CoordinatorLayoutInternals) target;
        // Objects.equals also covers the first call, when no insets are stored yet.
        if (!Objects.equals(coordinatorLayout.n, insets)) {
            coordinatorLayout.n = insets;
            boolean hasInset = insets.getTopInset() > 0;
            coordinatorLayout.o = hasInset;
            // Drawing is skipped only when there is neither a top inset to paint behind nor a
            // background.
            coordinatorLayout.setWillNotDraw(!hasInset && coordinatorLayout.getBackground() == null);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewHelper.viewCache;
                    if (child.getFitsSystemWindows() && ((ChildParams) child.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            // A relayout is requested only on change, so repeated identical insets do not cause
            // layout passes.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Copies the stream into a temporary file from t_2.o and builds the typeface from that path.
     * The temporary file is deleted on every exit path. A copy that returns false or a
     * RuntimeException gives null; any other Throwable is rethrown after deletion.
     */
    public Typeface createFromStream(Context context, InputStream inputStream) {
        File tempFile = t_2.o(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (t_2.e(tempFile, inputStream)) {
                Typeface typefaceCreateFromFile = Typeface.createFromFile(tempFile.getPath());
                tempFile.delete();
                return typefaceCreateFromFile;
            }
            tempFile.delete();
            return null;
        } catch (RuntimeException e) {
            tempFile.delete();
            return null;
        } catch (Throwable throwable) {
            tempFile.delete();
            throw throwable;
        }
    }

    /**
     * Same temporary-file flow as createFromStream, except the file is filled from resource id
     * through t_2.d.
     */
    public Typeface createFromResources(Context context, Resources resources, int id, String path, int style) {
        File tempFile = t_2.o(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (t_2.d(tempFile, resources, id)) {
                Typeface typefaceCreateFromFile = Typeface.createFromFile(tempFile.getPath());
                tempFile.delete();
                return typefaceCreateFromFile;
            }
            tempFile.delete();
            return null;
        } catch (RuntimeException e) {
            tempFile.delete();
            return null;
        } catch (Throwable throwable) {
            tempFile.delete();
            throw throwable;
        }
    }

    /**
     * Only content-info instances (tag 6) print their wrapped value; every other tag uses the
     * default Object form.
     */
    @Override
    public final String toString() {
        switch (this.tag) {
            case 6:
                return "ContentInfoCompat{" + ((ContentInfo) target) + "}";
            default:
                return super.toString();
        }

    }

    /**
     * Ad-error fallback per screen: art (13), exposure (19), frame (20) and the overlay default
     * load their images from a fixed remote prefix plus a stored id, and home (22) requests
     * storage permissions instead.
     */
    @Override
    public final void onAdError() {
        switch (this.tag) {
            case 13:
                // Art needs two images, the mask and the picture, and both end in ".png"; the mask
                // address is assembled by i6_2.h from this prefix builder.
                StringBuilder builder = new StringBuilder("https://i.postimg.cc/");
                ((ArtActivity) target).loadImages(i6_2.h(builder, ((ArtActivity) target).maskUrl, ".png"), "https://i.postimg.cc/" + ((ArtActivity) target).imageUrl + ".png");
                break;
            case 19:
                ((ExposureActivity) target).loadRemoteImage("https://i.postimg.cc/" + ((ExposureActivity) target).selectedImageUrl);
                break;
            case 20:
                ((FrameActivity) target).loadImage("https://i.postimg.cc/" + ((FrameActivity) target).selectedImageUrl);
                break;
            case 22:
                Boolean bool = HomeActivity.isFirstResume;
                ((HomeActivity) target).requestStoragePermissions();
                break;
            default:
                ((OverlayActivity) target).loadImage("https://i.postimg.cc/" + ((OverlayActivity) target).selectedImage);
                break;
        }
    }

    /**
     * When the HSL control resets, the value label is hidden until onValueChanged shows it again.
     */
    @Override
    public final void onReset() {
        ((HSLActivity) target).findViewById(R.id.tvValue).setVisibility(View.GONE);
    }

    /**
     * Drives the wave animation from a millisecond clock. The first tick builds a mesh over the
     * area under the selection box. Each later tick moves the mesh's x coordinates and paints the
     * warped crop back onto the canvas.
     */
    @Override
    public final void onTick(long ms) {
        WaveEffect trackingView = (WaveEffect) target;
        ((TextView) trackingView.panel.findViewById(R.id.tvValue)).setText("" + (int) ms);
        if (trackingView.meshReady) {
            // lastTime is set to 0 when the mesh is built, so the first animated tick's elapsed
            // time is the full ms value.
            long elapsed = ms - trackingView.lastTime;
            trackingView.lastTime = ms;
            for (int i = 0; i < trackingView.meshSize; i += 2) {
                // Only even indices, the x values, move; velocity is in pixels per 50 ms, so
                // velocity 6 over 100 ms shifts a vertex 12 pixels.
                trackingView.verts[i] = trackingView.velocities[i] * elapsed / 50.0f + trackingView.verts[i];
            }
            Bitmap createBitmap = Bitmap.createBitmap(trackingView.cropBitmap.getWidth(), trackingView.cropBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            if (!createBitmap.isMutable()) {
                Bitmap copy = createBitmap.copy(Bitmap.Config.ARGB_8888, true);
                createBitmap.recycle();
                createBitmap = copy;
            }
            new Canvas(createBitmap).drawBitmapMesh(trackingView.cropBitmap, trackingView.meshWidth, trackingView.meshHeight, trackingView.verts, 0, null, 0, null);
            // The warped crop is painted at its own bitmap offset, covering the source area it was
            // cut from.
            trackingView.canvas.drawBitmap(createBitmap, trackingView.cropX, trackingView.cropY, null);
            createBitmap.recycle();
        }
        trackingView.selectionBox.setVisibility(View.INVISIBLE);

        // Setup runs until a mesh is built; a box smaller than 50 by 50 in bitmap pixels leaves
        // meshReady false, and each later tick tries again.
        if (!trackingView.meshReady) {
            trackingView.lastTime = 0L; // Reset position
            trackingView.imageView.getImageMatrix().getValues(trackingView.matrixValues);

            // Calculate bitmap-relative coordinates
            float uiX = trackingView.selectionBox.getTranslationX();
            // Matrix indices 2 and 0 are the x translation and x scale, and 5 and 4 the y ones;
            // screen x 150 with translation 50 and scale 2 gives bitmap x 50.
            trackingView.cropX = Math.round((uiX - trackingView.matrixValues[2]) / trackingView.matrixValues[0]); // Bitmap x
            float uiY = trackingView.selectionBox.getTranslationY();
            trackingView.cropY = Math.round((uiY - trackingView.matrixValues[5]) / trackingView.matrixValues[4]); // Bitmap y

            // Get bitmap dimensions
            int cropWidth = Math.round(trackingView.selectionBox.getWidth() / trackingView.matrixValues[0]); // Bitmap width
            // Box size is divided by the same scales, so a 300-pixel-wide box at scale 2 covers
            // 150 bitmap pixels.
            int cropHeight = Math.round(trackingView.selectionBox.getHeight() / trackingView.matrixValues[4]); // Bitmap height

            float halfWidth = cropWidth / 2.0f;
            float halfHeight = cropHeight / 2.0f;

            int bitmapX = trackingView.cropX;
            float centerX;
            // A box past the left edge is clipped: width shrinks by the overhang and centerX keeps
            // the box's true centre in crop coordinates. For example, x -20 and width 100 give
            // width 80 and centerX 30.
            if (bitmapX < 0) {
                cropWidth += bitmapX;
                centerX = bitmapX + halfWidth;
                trackingView.cropX = 0;
            } else {
                centerX = halfWidth;
            }

            int bitmapY = trackingView.cropY;
            float offsetY;
            // Past the top edge, offsetY keeps the sine phase aligned with the box's original top,
            // so clipping does not move the wave peak.
            if (bitmapY < 0) {
                offsetY = -bitmapY;
                cropHeight += bitmapY;
                trackingView.cropY = 0;
            } else {
                offsetY = 0.0f;
            }

            // Ensure dimensions are within bitmap bounds
            int bitmapWidth = Math.min(cropWidth, trackingView.sourceBitmap.getWidth() - trackingView.cropX);
            int bitmapHeight = Math.min(cropHeight, trackingView.sourceBitmap.getHeight() - trackingView.cropY);

            if (bitmapWidth >= 50 && bitmapHeight >= 50) {
                trackingView.cropBitmap = Bitmap.createBitmap(trackingView.sourceBitmap, trackingView.cropX, trackingView.cropY, bitmapWidth, bitmapHeight);
                trackingView.meshWidth = trackingView.columns;
                float cellWidth = (float) bitmapWidth / trackingView.meshWidth;
                // About one row per 10 pixels of height, capped at maxRows; a 200-pixel height
                // with maxRows 30 gives 20 rows.
                int rows = Math.min(bitmapHeight / 10, trackingView.maxRows);
                trackingView.meshHeight = rows;
                float cellHeight = (float) bitmapHeight / rows;
                // Holds an x and y pair for each of the (rows + 1) by (columns + 1) vertices; 20
                // rows and 10 columns give 21 × 11 × 2 = 462 floats.
                int size = (rows + 1) * ((trackingView.meshWidth + 1) * 2);
                trackingView.meshSize = size;
                trackingView.verts = new float[size];
                trackingView.velocities = new float[size];
                // Lay out the mesh grid; inner columns get a sine-shaped horizontal drift
                for (int i = 0; i < trackingView.meshSize; i += 2) {
                    int vertex = i / 2;
                    int columnCount = trackingView.meshWidth;
                    int currentColumn = vertex % (columnCount + 1);
                    float x = currentColumn * cellWidth;
                    float y = vertex / (columnCount + 1) * cellHeight;
                    trackingView.verts[i] = x;
                    trackingView.verts[i + 1] = y;
                    // Vertices in the first and last columns keep zero velocity, so the crop's
                    // left and right borders stay fixed.
                    if (currentColumn != 0 && currentColumn != columnCount) {
                        // Drift grows with distance from centerX and follows half a sine period
                        // over the box height: zero at the top and bottom, largest in the middle.
                        // Example: x 80, centerX 50, cellWidth 10, halfWidth 50 at mid-height
                        // gives 30 × 10 / 50 = 6.
                        trackingView.velocities[i] = (x - centerX) * ((float) Math.sin((y + offsetY) * Math.PI / (halfHeight * 2.0f)) * cellWidth) / halfWidth;
                    }
                }
                trackingView.meshReady = true;
            }
        }
    }

    /**
     * HSL seek bar change: the value is shown as a percentage, a selective-color filter string is
     * built for the chosen channel, and the result replaces the photo.
     */
    @Override
    public void onValueChanged(float value) {
        HSLActivity activity = (HSLActivity) target;
        ((TextView) activity.findViewById(R.id.tvValue)).setText(value + " %");
        activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
        String effect = "";
        // Channels 1 to 7 map to red, green, blue, magenta, yellow, cyan and white; the i6_2
        // helpers complete the string from the hue, saturation and light bars with 100. Any other
        // channel leaves the effect empty.
        switch (activity.selectedChannel) {
            case 1: {
                StringBuilder builder = new StringBuilder("@selcolor red(");
                i6_2.m(activity.hueSeekBar, 100.0f, builder, ",");
                i6_2.m(activity.saturationSeekBar, 100.0f, builder, ",");
                i6_2.m(activity.lightSeekBar, 100.0f, builder, ",");
                effect = i6_2.b(activity.lightSeekBar, 100.0f, builder, ")");
                break;
            }
            case 2: {
                StringBuilder builder = new StringBuilder("@selcolor green(");
                i6_2.m(activity.hueSeekBar, 100.0f, builder, ",");
                i6_2.m(activity.saturationSeekBar, 100.0f, builder, ",");
                i6_2.m(activity.lightSeekBar, 100.0f, builder, ",");
                effect = i6_2.b(activity.lightSeekBar, 100.0f, builder, ")");
                break;
            }
            case 3: {
                StringBuilder builder = new StringBuilder("@selcolor blue(");
                i6_2.m(activity.hueSeekBar, 100.0f, builder, ",");
                i6_2.m(activity.saturationSeekBar, 100.0f, builder, ",");
                i6_2.m(activity.lightSeekBar, 100.0f, builder, ",");
                effect = i6_2.b(activity.lightSeekBar, 100.0f, builder, ")");
                break;
            }
            case 4: {
                StringBuilder builder = new StringBuilder("@selcolor magenta(");
                i6_2.m(activity.hueSeekBar, 100.0f, builder, ",");
                i6_2.m(activity.saturationSeekBar, 100.0f, builder, ",");
                i6_2.m(activity.lightSeekBar, 100.0f, builder, ",");
                effect = i6_2.b(activity.lightSeekBar, 100.0f, builder, ")");
                break;
            }
            case 5: {
                StringBuilder builder = new StringBuilder("@selcolor yellow(");
                i6_2.m(activity.hueSeekBar, 100.0f, builder, ",");
                i6_2.m(activity.saturationSeekBar, 100.0f, builder, ",");
                i6_2.m(activity.lightSeekBar, 100.0f, builder, ",");
                effect = i6_2.b(activity.lightSeekBar, 100.0f, builder, ")");
                break;
            }
            case 6: {
                StringBuilder builder = new StringBuilder("@selcolor cyan(");
                i6_2.m(activity.hueSeekBar, 100.0f, builder, ",");
                i6_2.m(activity.saturationSeekBar, 100.0f, builder, ",");
                i6_2.m(activity.lightSeekBar, 100.0f, builder, ",");
                effect = i6_2.b(activity.lightSeekBar, 100.0f, builder, ")");
                break;
            }
            case 7: {
                StringBuilder builder = new StringBuilder("@selcolor white(");
                i6_2.m(activity.hueSeekBar, 100.0f, builder, ",");
                i6_2.m(activity.saturationSeekBar, 100.0f, builder, ",");
                i6_2.m(activity.lightSeekBar, 100.0f, builder, ",");
                effect = i6_2.b(activity.lightSeekBar, 100.0f, builder, ")");
                break;
            }
        }
        // The photo's bitmap is captured once, so every later change filters that same original
        // and edits do not pile on each other.
        if (activity.backupBitmap == null) {
            activity.backupBitmap = ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap();
        }
        // Intensity is the hue bar value over 200; a value of 100 gives 0.5.
        activity.tempBitmap = CGENativeLibrary.filterImage_MultipleEffects(activity.backupBitmap, effect, activity.hueSeekBar.getValue() / 200.0f);
        activity.photoView.setImageBitmap(activity.tempBitmap);
    }

    /**
     * Like getFlags2, getClip2 and getContentInfo, this reads straight from the wrapped
     * ContentInfo, so it applies only to tag 6 instances.
     */
    @Override
    public final int getSource2() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo) target).getFlags();
    }

    /**
     * The picked color fills the ratio image's background, and equal padding on all four sides
     * comes from q_2.c, given the border bar's progress and the activity.
     */
    @Override
    public final void onColorSelected(ColorItem colorItem) {
        ll0 holder = (ll0) target;
        ((RatioActivity) holder.b).ratioImage.setBackgroundColor(colorItem.color);
        RatioActivity activity = (RatioActivity) holder.b;
        int padding = q_2.c(((RatioActivity) holder.b).borderSeekBar.getProgress(), activity);
        ((RatioActivity) holder.b).ratioImage.setPadding(padding, padding, padding, padding);
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }
}
