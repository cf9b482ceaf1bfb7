/*
 * Routes many unrelated callback interfaces through one object whose integer kind and untyped
 * target are fixed when it is built. Each callback casts target to the type it expects, so a
 * Dispatcher only works for the callbacks that match its target. Tab selection and ad-error
 * recovery switch on kind, while the other callbacks ignore it. The stretch tool runs onStop to
 * cut the image into strips, onTick to rescale the middle strip, and onStart to draw and commit,
 * all on the same StretchController in that order. Constructors choose platform helpers by SDK
 * level.
 */
package app.ui;

import android.content.ClipData;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ToolbarInternals;
import androidx.appcompat.widget.a2_2;
import androidx.appcompat.widget.h4_2;

import app.adapter.SelectionListener2;
import app.bitmap.LifecycleListener;
import ui.backdrop.AdErrorListener;
import app.listeners2.CollageListener;
import sticker.StickerItem;
import app.stretch.StretchController;
import app.text.TextSpec;
import app.text.TextSticker;
import app.textedit.StateListener;
import app.touch.LayoutTouchListener;
import com.AI.photoEditor.removeBg.Editor.collage.CollageGridView;
import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.BackdropActivity;
import com.AI.photoEditor.removeBg.activities.CollageActivity;
import com.AI.photoEditor.removeBg.activities.DripActivity;
import com.AI.photoEditor.removeBg.activities.EraseActivity;
import com.AI.photoEditor.removeBg.activities.FilterActivity;
import com.AI.photoEditor.removeBg.activities.GlitchActivity;
import com.AI.photoEditor.removeBg.activities.HomeActivity;
import com.AI.photoEditor.removeBg.activities.MotionActivity;
import com.AI.photoEditor.removeBg.activities.NeonActivity;
import com.AI.photoEditor.removeBg.activities.PatternActivity;
import com.AI.photoEditor.removeBg.activities.PixActivity;
import com.AI.photoEditor.removeBg.activities.SkyActivity;
import com.AI.photoEditor.removeBg.constants.Config;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

import adapter.SliderAdapter;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.core.view.WindowInsetsCompat;
import k0.o1_2;
import k0.p1;
import k0.q1_2;
import k0.r1_2;

// Shared callback object; kind selects which behaviour each callback runs.
public final class Dispatcher implements a2_2, j.b0_2, j.m_2, typeface.StyleExtractor, LifecycleListener, SelectionListener2, StateListener, AdErrorListener, OnSuccessListener, a3.k_2, i4.a_2, u3.a0_2, u3.a_2, com.onesignal.OSNotificationOpenedHandler {


    /**
     * Read only by the switch-based callbacks (select2, onAdError); the others never look at it.
     */
    public final int kind;
    /**
     * Cast afresh on every callback, so a target of the wrong type fails with ClassCastException
     * at the first call rather than at construction.
     */
    public final Object target;
    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts target to r1_2 and returns its b() result; usable only on an instance whose target was
     * built as that type.
     */
    public final WindowInsetsCompat getDelegate() {
        return ((r1_2) this.target).b();
    }

    @Override
    public final void b(j.o_2 menu, boolean allMenusAreClosing) {
        // For an i0_2 menu, calls c(false) on the menu that k() returns before the close is passed
        // on.
        if (menu instanceof j.i0_2) {
            menu.k().c(false);
        }
        // The close is forwarded only when the n_2 target holds a callback in e; with none set it
        // ends here.
        j.b0_2 callback = ((androidx.appcompat.widget.n_2) this.target).e;
        if (callback != null) {
            callback.b(menu, allMenusAreClosing);
        }
    }

    // Redraws the strips onto the canvas; ends editing when nothing changed.
    @Override
    public final void onStart() {
        StretchController controller = (StretchController) this.target;
        controller.zoomView.setOnTouchInterface(controller);
        // Clears the whole canvas first so strips from the previous layout don't show through the
        // new one.
        controller.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        Bitmap topBitmap = controller.topBitmap;
        if (topBitmap != null) {
            // Strips stack vertically: top at newTopStart, stretched section at newSectionStart,
            // bottom directly below it. With newSectionStart 100 and newSectionHeight 60, the
            // bottom strip starts at 160.
            controller.canvas.drawBitmap(topBitmap, 0.0f, controller.newTopStart, null);
        }
        controller.canvas.drawBitmap(controller.stretchedBitmap, 0.0f, controller.newSectionStart, null);
        Bitmap bottomBitmap = controller.bottomBitmap;
        if (bottomBitmap != null) {
            controller.canvas.drawBitmap(bottomBitmap, 0.0f, controller.newSectionHeight + controller.newSectionStart, null);
        }
        // Equal values mean the slider ended with no net change, so editing ends and every strip
        // bitmap is recycled; onStop must cut fresh strips before the next edit.
        if (controller.newSectionStart == controller.sectionStart && controller.newSectionHeight == controller.sectionHeight) {
            controller.isEditing = false;
            controller.progress = 0;
            Bitmap oldTopBitmap = controller.topBitmap;
            if (oldTopBitmap != null) {
                oldTopBitmap.recycle();
            }
            controller.sectionBitmap.recycle();
            controller.stretchedBitmap.recycle();
            Bitmap oldBottomBitmap = controller.bottomBitmap;
            if (oldBottomBitmap != null) {
                oldBottomBitmap.recycle();
            }
        } else {
            // Swaps new and current so the current fields hold the edited layout and the new
            // fields keep the old one. isEditing stays true, so the next onStop swaps them back
            // instead of cutting new strips.
            int oldTopStart = controller.topStart;
            controller.topStart = controller.newTopStart;
            controller.newTopStart = oldTopStart;
            int oldSectionStart = controller.sectionStart;
            controller.sectionStart = controller.newSectionStart;
            controller.newSectionStart = oldSectionStart;
            int oldSectionHeight = controller.sectionHeight;
            controller.sectionHeight = controller.newSectionHeight;
            controller.newSectionHeight = oldSectionHeight;
            // Places the selection overlay in screen space: section start times the zoom's minimum
            // scale, plus baseY, minus offsetY. With sectionStart 200, scale 0.5, baseY 40 and
            // offsetY 10 it lands at 130.
            controller.selectionView.setTranslationY((controller.sectionStart * controller.zoomView.getCalculatedMinScale()) + controller.baseY - controller.offsetY);
            ViewGroup.LayoutParams layoutParams = controller.selectionBox.getLayoutParams();
            layoutParams.height = (int) (controller.sectionHeight * controller.zoomView.getCalculatedMinScale());
            controller.selectionBox.requestLayout();
        }
        // Shows the stored progress, which the unchanged branch has just reset to 0.
        controller.seekBar.setProgress(controller.progress);
        controller.zoomView.invalidate();
        controller.selectionView.setVisibility(View.VISIBLE);
        controller.previewLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 d(AssetManager assetManager, String str) {
        // Opens the named asset through AssetManager, passing 0 as the third argument.
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 0);
    }
    @Override
    public final void onTick(long value) {
        StretchController controller = (StretchController) this.target;
        ((TextView) controller.panelView.findViewById(R.id.tvValue)).setText("" + ((int) value));
        if (controller.isEditing) {
            // Slider value is turned into pixels per side: step times value over 50, truncated
            // toward zero. With step 20 and value 25, delta is 10, so the section moves up 10 and
            // grows by 20.
            int delta = (controller.step * ((int) value)) / 50;
            // Shrinking (delta ≤ 0) is accepted only while the new height stays at least twice
            // minHeight. With height 200, minHeight 50 and delta -60 the result 80 is below 100,
            // so the tick is ignored. Growing is accepted only while topStart ≥ delta, which keeps
            // the new top start at or above 0.
            if ((delta <= 0 && (delta * 2) + controller.sectionHeight >= controller.minHeight * 2) || (controller.topStart >= delta && delta > 0)) {
                controller.newTopStart = controller.topStart - delta;
                controller.newSectionStart = controller.sectionStart - delta;
                controller.newSectionHeight = controller.sectionHeight + (delta * 2);
                // The previous stretched bitmap is freed before it is replaced, and the field is
                // cleared so it never points at a recycled bitmap.
                controller.stretchedBitmap.recycle();
                controller.progress = (int) value;
                controller.stretchedBitmap = null;
                // createScaledBitmap rejects a height of 0, so a collapsed section leaves the
                // stretched bitmap null.
                if (controller.newSectionHeight > 0) {
                    // Always scales the untouched sectionBitmap rather than the previous result,
                    // so repeated ticks don't compound resampling. The width comes from
                    // originalBitmap.
                    controller.stretchedBitmap = Bitmap.createScaledBitmap(controller.sectionBitmap, controller.originalBitmap.getWidth(), controller.newSectionHeight, true);
                }
                controller.sectionImage.setImageBitmap(controller.stretchedBitmap);
            }
        }
    }

    @Override
    public final Object f() {
        // Builds a q3.u_2 from the seven fields a–g of the h4_2 target, casting each to the type
        // the constructor takes.
        h4_2 holder = (h4_2) this.target;
        return new q3.u_2((t3.c_2) holder.a, (t3.c_2) holder.b, (t3.c_2) holder.c, (t3.c_2) holder.d, (q3.v_2) holder.e, (q3.x_2) holder.f, (j0.b_2) holder.g);
    }
    @Override
    public final int g(Object obj) {
        // Returns field b of the FontFileEntry; any other object type throws ClassCastException.
        return ((fontres.FontFileEntry) obj).b;
    }

    @Override
    public final boolean i(Object obj) {
        // Returns the boolean field c of the same FontFileEntry type.
        return ((fontres.FontFileEntry) obj).c;
    }
    @Override
    public final void onResult(TextSpec textSpec) {
        // Swaps the sticker last handled for a new text sticker built from the spec. It is removed
        // from the list before the new one is added, so the edit replaces it instead of adding a
        // copy.
        CollageListener collageListener = (CollageListener) this.target;
        collageListener.activity.collageView.getStickers().remove(collageListener.activity.collageView.getLastHandlingSticker());
        CollageActivity activity = collageListener.activity;
        activity.collageView.addSticker(new TextSticker(activity, textSpec));
    }
    @Override
    public final void select2(int position) {
        int kind = this.kind;
        Object target = this.target;
        // A position outside the ranges each case handles is ignored. Every kind not listed falls
        // to default, whose target must be a SkyActivity.
        switch (kind) {
            case 14:
                // Backdrop tab 0 shows the drop list in mode 2. Tab 1 shows the background style
                // in mode 1. Tab 2 only swaps the list panel for the adjust panel and leaves mode
                // and tabs as they were.
                if (position == 0) {
                    BackdropActivity backdropActivity = (BackdropActivity) target;
                    backdropActivity.mode = 2;
                    backdropActivity.secondBackground.setVisibility(View.VISIBLE);
                    backdropActivity.firstBackground.setVisibility(View.GONE);
                    backdropActivity.styleImage.setVisibility(View.GONE);
                    backdropActivity.dropRecycler.setVisibility(View.GONE);
                    backdropActivity.dropList.setVisibility(View.VISIBLE);
                    // Sizes the ground layout to the static current bitmap, which must already be
                    // set; tab 1 uses the scaled background instead.
                    backdropActivity.groundLayout.setLayoutParams(new LinearLayout.LayoutParams(BackdropActivity.currentBitmap.getWidth(), BackdropActivity.currentBitmap.getHeight()));
                    backdropActivity.styleImage.setVisibility(View.GONE);
                    backdropActivity.findViewById(R.id.llAdjust).setVisibility(View.GONE);
                    backdropActivity.findViewById(R.id.llList).setVisibility(View.VISIBLE);
                    backdropActivity.dropTabs.setVisibility(View.VISIBLE);
                    backdropActivity.backgroundTabs.setVisibility(View.GONE);
                    return;
                }
                if (position == 1) {
                    BackdropActivity backdropActivity = (BackdropActivity) target;
                    backdropActivity.dropRecycler.setVisibility(View.VISIBLE);
                    backdropActivity.dropList.setVisibility(View.GONE);
                    backdropActivity.secondBackground.setVisibility(View.GONE);
                    backdropActivity.firstBackground.setVisibility(View.VISIBLE);
                    backdropActivity.styleImage.setVisibility(View.VISIBLE);
                    backdropActivity.groundLayout.setLayoutParams(new LinearLayout.LayoutParams(BackdropActivity.scaledBackground.getWidth(), BackdropActivity.scaledBackground.getHeight()));
                    backdropActivity.styleImage.setVisibility(View.VISIBLE);
                    backdropActivity.findViewById(R.id.llList).setVisibility(View.VISIBLE);
                    backdropActivity.findViewById(R.id.llAdjust).setVisibility(View.GONE);
                    backdropActivity.mode = 1;
                    backdropActivity.backgroundTabs.setVisibility(View.VISIBLE);
                    backdropActivity.dropTabs.setVisibility(View.GONE);
                    return;
                }
                if (position != 2) {
                    return;
                }
                BackdropActivity backdropActivity = (BackdropActivity) target;
                backdropActivity.findViewById(R.id.llAdjust).setVisibility(View.VISIBLE);
                backdropActivity.findViewById(R.id.llList).setVisibility(View.GONE);
            return;
            case 16:
                // Drip tabs show one of three panels. Tab 0 sets selectedTab to 2 and tab 1 sets
                // it to 1; tab 2 leaves selectedTab unchanged.
                if (position == 0) {
                    DripActivity dripActivity = (DripActivity) target;
                    Config.iVisible(dripActivity.findViewById(R.id.rlStyle));
                    Config.iGone(dripActivity.findViewById(R.id.llColor));
                    Config.iGone(dripActivity.findViewById(R.id.rlBg));
                    dripActivity.selectedTab = 2;
                    return;
                }
                if (position == 1) {
                    DripActivity dripActivity = (DripActivity) target;
                    Config.iVisible(dripActivity.findViewById(R.id.rlBg));
                    Config.iGone(dripActivity.findViewById(R.id.rlStyle));
                    Config.iGone(dripActivity.findViewById(R.id.llColor));
                    dripActivity.selectedTab = 1;
                    return;
                }
                if (position != 2) {
                    return;
                }
                DripActivity dripActivity = (DripActivity) target;
                Config.iVisible(dripActivity.findViewById(R.id.llColor));
                Config.iGone(dripActivity.findViewById(R.id.rlStyle));
                Config.iGone(dripActivity.findViewById(R.id.rlBg));
                return;
            case 17:
                // Erase positions 0–3 enable touch editing with editor modes 1–4, and each shows
                // its panel's slider at offset + 150. An offset of 0 shows 150, and -150 shows 0.
                if (position == 0) {
                    EraseActivity eraseActivity = (EraseActivity) target;
                    eraseActivity.editor.setTouchEnabled(true);
                    eraseActivity.mainLayout.setOnTouchListener(null);
                    eraseActivity.editor.setMODE(1);
                    eraseActivity.editor.invalidate();
                    eraseActivity.offsetSeekBar.setProgress(eraseActivity.editor.getOffset() + 150);
                    eraseActivity.eraseLayout.setVisibility(View.VISIBLE);
                    eraseActivity.autoLayout.setVisibility(View.GONE);
                    eraseActivity.lassoLayout.setVisibility(View.GONE);
                    return;
                }
                if (position == 1) {
                    EraseActivity eraseActivity = (EraseActivity) target;
                    eraseActivity.editor.setTouchEnabled(true);
                    eraseActivity.mainLayout.setOnTouchListener(null);
                    eraseActivity.editor.setMODE(2);
                    eraseActivity.editor.invalidate();
                    eraseActivity.offsetSecondarySeekBar.setProgress(eraseActivity.editor.getOffset() + 150);
                    eraseActivity.eraseLayout.setVisibility(View.GONE);
                    eraseActivity.autoLayout.setVisibility(View.VISIBLE);
                    eraseActivity.lassoLayout.setVisibility(View.GONE);
                    return;
                }
                if (position == 2) {
                    EraseActivity eraseActivity = (EraseActivity) target;
                    eraseActivity.editor.setTouchEnabled(true);
                    eraseActivity.mainLayout.setOnTouchListener(null);
                    eraseActivity.editor.setMODE(3);
                    eraseActivity.editor.invalidate();
                    eraseActivity.extractSeekBar.setProgress(eraseActivity.editor.getOffset() + 150);
                    eraseActivity.eraseLayout.setVisibility(View.GONE);
                    eraseActivity.autoLayout.setVisibility(View.GONE);
                    eraseActivity.lassoLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Position 3 reuses the erase panel and offsetSeekBar of position 0 and differs
                // only in mode 4.
                if (position == 3) {
                    EraseActivity eraseActivity = (EraseActivity) target;
                    eraseActivity.editor.setTouchEnabled(true);
                    eraseActivity.mainLayout.setOnTouchListener(null);
                    eraseActivity.editor.setMODE(4);
                    eraseActivity.editor.invalidate();
                    eraseActivity.offsetSeekBar.setProgress(eraseActivity.editor.getOffset() + 150);
                    eraseActivity.eraseLayout.setVisibility(View.VISIBLE);
                    eraseActivity.autoLayout.setVisibility(View.GONE);
                    eraseActivity.lassoLayout.setVisibility(View.GONE);
                    return;
                }
                if (position != 4) {
                    return;
                }
                // Position 4 turns editor touch off, hands touches to the layout listener and sets
                // mode 0 with all three panels hidden.
                EraseActivity eraseActivity = (EraseActivity) target;
                eraseActivity.editor.setTouchEnabled(false);
                eraseActivity.mainLayout.setOnTouchListener(new LayoutTouchListener());
                eraseActivity.editor.setMODE(0);
                eraseActivity.editor.invalidate();
                eraseActivity.eraseLayout.setVisibility(View.GONE);
                eraseActivity.autoLayout.setVisibility(View.GONE);
                eraseActivity.lassoLayout.setVisibility(View.GONE);
                return;
            case 20: {
                // A home tool card: the card's tool is chosen, then opened behind the premium
                // check.
                HomeActivity homeActivity = (HomeActivity) target;
                homeActivity.selectedTool = SliderAdapter.toolAt(position);
                HomeActivity.checkPremiumThenStart(homeActivity);
                return;
            }
            case 22:
                if (position == 0) {
                    // Neon tab 0 shows the style panel and hides iSet; tab 1 does the reverse. The
                    // default (sky) case follows the same pattern.
                    NeonActivity neonActivity = (NeonActivity) target;
                    neonActivity.findViewById(R.id.iSet).setVisibility(View.GONE);
                    Config.iVisible(neonActivity.findViewById(R.id.rlStyle));
                    return;
                }
                if (position == 1) {
                    NeonActivity neonActivity = (NeonActivity) target;
                    neonActivity.findViewById(R.id.rlStyle).setVisibility(View.GONE);
                    Config.iVisible(neonActivity.findViewById(R.id.iSet));
                    return;
                }
                return;
            default:
                if (position == 0) {
                    SkyActivity skyActivity = (SkyActivity) target;
                    skyActivity.findViewById(R.id.iSet).setVisibility(View.GONE);
                    Config.iVisible(skyActivity.findViewById(R.id.rlStyle));
                    return;
                }
                if (position == 1) {
                    SkyActivity skyActivity = (SkyActivity) target;
                    skyActivity.findViewById(R.id.rlStyle).setVisibility(View.GONE);
                    Config.iVisible(skyActivity.findViewById(R.id.iSet));
                    return;
                }
                return;
        }
    }
    /**
     * Kind 13: a push notification was opened. The app opens as a tap on a notification opens it:
     * its launcher screen in a new task.
     */
    @Override
    public final void notificationOpened(Object result) {
        PhotoX app = (PhotoX) this.target;
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // NEW_TASK is required when the calling context is not an activity. RESET_TASK_IF_NEEDED
        // opens an existing task at its root screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        app.startActivity(intent);
    }

    @Override
    public final boolean o(j.o_2 menu) {
        Object obj = this.target;
        // Returns false for the presenter's own root menu c. Every other menu is treated as an
        // i0_2, and its A.a is stored in y before the callback sees it.
        if (menu == ((androidx.appcompat.widget.n_2) obj).c) {
            return false;
        }
        ((androidx.appcompat.widget.n_2) obj).y = ((j.i0_2) menu).A.a;
        j.b0_2 callback = ((androidx.appcompat.widget.n_2) obj).e;
        if (callback != null) {
            return callback.o(menu);
        }
        return false;
    }

    @Override
    public final u3.z_2 p(u3.e0_2 factory) {
        // Returns a loader over the AssetManager target, with this dispatcher as its second
        // argument; the factory parameter is not used.
        return new u3.b_2((AssetManager) this.target, this);
    }
    @Override
    public final void q(j.o_2 menu) {
        // Looks up the menu presenter t of the toolbar's field a. The listener list is visited
        // only when no presenter exists or its m() is false.
        ToolbarInternals toolbar = (ToolbarInternals) this.target;
        androidx.appcompat.widget.n_2 presenter = toolbar.a.t;
        if (!(presenter != null && presenter.m())) {
            Iterator it = ((CopyOnWriteArrayList) toolbar.g0.c).iterator();
            if (it.hasNext()) {
                androidx.activity.result.c_2.v(it.next());
                throw null;
            }
        }
        // The q call goes on to o0 whether or not the branch above ran.
        j.m_2 callback = toolbar.o0;
        if (callback != null) {
            callback.q(menu);
        }
    }
    @Override
    public final boolean r(j.o_2 menu, MenuItem menuItem) {
        Object obj = this.target;
        j.m_2 callback = ((ToolbarInternals) obj).o0;
        // Reports false when no o0 callback is set, which means the item was not handled.
        return callback != null && callback.r(menu, menuItem);
    }
    @Override
    public final void onReset() {
        // Shows the current collage sticker again if it was hidden. With no current sticker, or
        // one already visible, nothing is redrawn.
        CollageListener collageListener = (CollageListener) this.target;
        CollageGridView collageGridView = collageListener.activity.collageView;
        StickerItem stickerItem = collageGridView.currentItem;
        if (stickerItem == null || stickerItem.visible) {
            return;
        }
        stickerItem.visible = true;
        collageGridView.invalidate();
    }
    @Override
    public final void onAdError() {
        int kind = this.kind;
        Object target = this.target;
        // Each kind runs one action on its activity. Filter, pattern and the default pix case load
        // the selected image from a remote path built from the stored selection. Glitch reapplies
        // its selected effect and resets both sliders to 1. Any kind not listed must target a
        // PixActivity.
        switch (kind) {
            case 18: {
                FilterActivity filterActivity = (FilterActivity) target;
                int defaultFlag = PhotoX.defaultFlag;
                filterActivity.loadImage("https://i.postimg.cc/" + filterActivity.selectedImageUrl);
                return;
            }
            case 19: {
                GlitchActivity glitchActivity = (GlitchActivity) target;
                glitchActivity.applyEffect(glitchActivity.selectedPosition);
                glitchActivity.seekBarX.setValue(1.0f);
                glitchActivity.seekBarY.setValue(1.0f);
                return;
            }
            default: {
                PixActivity pixActivity = (PixActivity) target;
                int defaultFlag = PhotoX.defaultFlag;
                pixActivity.loadImage("https://i.postimg.cc" + pixActivity.selectedImageUrl);
                return;
            }
            case 23: {
                PatternActivity patternActivity = (PatternActivity) target;
                int defaultFlag = PhotoX.defaultFlag;
                // Only the pattern case appends the file extension to the stored name.
                patternActivity.loadImageUrl("https://i.postimg.cc/" + patternActivity.selectedImage + ".png");
                return;
            }
        }
    }

    /**
     * Kind 27 keeps a read-only copy of source.a taken now; later changes to source.a are not
     * seen, and writes through target throw.
     */
    public Dispatcher(com.bumptech.glide.load.data.i_2 source) {
        this.kind = 27;
        this.target = Collections.unmodifiableMap(new HashMap<>(source.a));
    }

    // Enters stretch editing by cutting the image into top, section and bottom strips,
    // or swaps back to the previously stored values.
    @Override
    public final void onStop() {
        // Removes the zoom touch handler so pinch and drag don't move the image while strips are
        // shown.
        StretchController controller = (StretchController) this.target;
        controller.zoomView.setOnTouchInterface(null);
        if (!controller.isEditing) {
            controller.isEditing = true;
            // The slider step is 10% of the section height, rounded: 200 gives 20 and 155 gives
            // 16.
            controller.step = Math.round(controller.sectionHeight * 0.1f);
            int sectionStart = controller.sectionStart;
            int topStart = controller.topStart;
            // A top strip exists only when the section starts below topStart, and its height is
            // the gap between them; otherwise the top view is hidden.
            if (sectionStart > topStart) {
                controller.topBitmap = Bitmap.createBitmap(controller.sourceBitmap, 0, topStart, controller.originalBitmap.getWidth(), controller.sectionStart - controller.topStart);
                controller.topImage.setVisibility(View.VISIBLE);
            } else {
                controller.topBitmap = null;
                controller.topImage.setVisibility(View.GONE);
            }
            controller.sectionBitmap = Bitmap.createBitmap(controller.sourceBitmap, 0, controller.sectionStart, controller.originalBitmap.getWidth(), controller.sectionHeight);
            // Bottom height is source height minus sectionStart, sectionHeight and topStart. For
            // 1000 − 300 − 200 − 100 it is 400, starting at row 500. At zero or below, no bottom
            // strip is made.
            if ((controller.sourceBitmap.getHeight() - controller.sectionStart) - controller.sectionHeight - controller.topStart <= 0) {
                controller.bottomBitmap = null;
                controller.bottomImage.setVisibility(View.GONE);
            } else {
                controller.bottomBitmap = Bitmap.createBitmap(controller.sourceBitmap, 0, controller.sectionStart + controller.sectionHeight, controller.originalBitmap.getWidth(), (controller.sourceBitmap.getHeight() - controller.sectionStart) - controller.sectionHeight - controller.topStart);
                controller.bottomImage.setVisibility(View.VISIBLE);
            }
            // The stretched strip starts as a separate copy of the section, so onTick can recycle
            // it while sectionBitmap stays intact.
            controller.stretchedBitmap = Bitmap.createBitmap(controller.sourceBitmap, 0, controller.sectionStart, controller.originalBitmap.getWidth(), controller.sectionHeight);
            controller.topImage.setImageBitmap(controller.topBitmap);
            controller.sectionImage.setImageBitmap(controller.sectionBitmap);
            controller.bottomImage.setImageBitmap(controller.bottomBitmap);
            // The new values start equal to the current ones, so an onStart with no ticks in
            // between meets the equality check and ends editing.
            controller.newTopStart = controller.topStart;
            controller.newSectionHeight = controller.sectionHeight;
            controller.newSectionStart = controller.sectionStart;
        } else {
            // Already editing: swaps current and new back, which undoes the layout that the last
            // onStart committed.
            int oldTopStart = controller.topStart;
            controller.topStart = controller.newTopStart;
            controller.newTopStart = oldTopStart;
            int oldSectionStart = controller.sectionStart;
            controller.sectionStart = controller.newSectionStart;
            controller.newSectionStart = oldSectionStart;
            int oldSectionHeight = controller.sectionHeight;
            controller.sectionHeight = controller.newSectionHeight;
            controller.newSectionHeight = oldSectionHeight;
        }
        controller.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        controller.selectionView.setVisibility(View.INVISIBLE);
        controller.previewLayout.setVisibility(View.VISIBLE);
        controller.previewLayout.requestLayout();
    }
    @Override
    public final void onSuccess(Object obj) {
        // A null result means no person was segmented, and a toast is shown. A result whose
        // foreground is null is ignored.
        MLImageSegmentation segmentation = (MLImageSegmentation) obj;
        Object target = this.target;
        if (segmentation != null) {
            Bitmap foreground = segmentation.getForeground();
            Bitmap erasedBitmap = MotionActivity.erasedBitmap;
            // The foreground is stored in this static field before its null check, so a null
            // foreground also clears it.
            com.google.android.play.core.assetpacks.m0_2.o = foreground;
            if (foreground != null) {
                MotionActivity.maskBitmap = foreground;
                MotionActivity motionActivity = (MotionActivity) target;
                // Marks a result as present, then draws the blur with zero amounts in both
                // directions.
                motionActivity.hasResult = true;
                motionActivity.applyMotionBlur(0.0f, 0.0f);
                return;
            }
            return;
        }
        MotionActivity motionActivity = (MotionActivity) target;
        Bitmap erasedBitmap = MotionActivity.erasedBitmap;
        motionActivity.getClass();
        Toast.makeText(motionActivity, R.string.txt_not_detect_human, 0).show();
    }


    public Dispatcher(ClipData clipData, int source) {
        this.kind = 6;
        // On SDK 31 and later the clip and source go to c_2; below that they go to e_2.
        if (Build.VERSION.SDK_INT >= 31) {
            this.target = new k0.c_2(clipData, source);
        } else {
            this.target = new k0.e_2(clipData, source);
        }
    }

    public Dispatcher(WindowInsetsCompat initial) {
        this.kind = 7;
        int sdkInt = Build.VERSION.SDK_INT;
        // Picks the insets builder by SDK: q1_2 from 30, p1 at 29, o1_2 below. Each starts from
        // the given insets.
        if (sdkInt >= 30) {
            this.target = new q1_2(initial);
        } else if (sdkInt >= 29) {
            this.target = new p1(initial);
        } else {
            this.target = new o1_2(initial);
        }
    }

    public Dispatcher(int kind) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.kind = kind;
        // Target depends on kind: 7 gives an empty insets builder, 10 an empty HashMap, 11 a
        // main-thread Handler, and any other kind an empty ArrayDeque.
        if (kind != 7) {
            if (kind != 10) {
                if (kind != 11) {
                    this.target = new ArrayDeque();
                    return;
                }
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // Kind 11 wants a Handler whose messages are asynchronous. From SDK 28 createAsync
                // provides it; before that, the Looper, Callback, boolean constructor is called by
                // reflection with true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = androidx.core.os.HandlerCompat.createAsync(mainLooper);
                } else {
                    try {
                        handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If that constructor can't be reached, a plain main-looper Handler is
                        // used instead, so its messages are not asynchronous.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Unwraps the exception raised inside the constructor. Runtime exceptions
                        // and errors are rethrown as they are, and any checked cause is wrapped in
                        // a RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (!(cause instanceof Error)) {
                            throw new RuntimeException(cause);
                        }
                        throw ((Error) cause);
                    }
                }
                this.target = handler;
                return;
            }
            this.target = new HashMap();
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            this.target = new q1_2();
        } else if (sdkInt >= 29) {
            this.target = new p1();
        } else {
            this.target = new o1_2();
        }
    }
}
