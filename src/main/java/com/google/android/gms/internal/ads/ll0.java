/*
 * Routes callbacks from several sources into the screen or object held in b: segmentation tasks,
 * tab selections, sliders, the text editor and the colour list. Each method picks its branch from
 * a, and any code it does not list falls into its default branch. Whatever b holds must have the
 * type the chosen branch casts to, or the cast throws ClassCastException. onTick, onResult and
 * onColorSelected ignore a and always cast b to one fixed type.
 */
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.Editor.PhotoEditorView;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.ArtActivity;
import com.AI.photoEditor.removeBg.activities.DessyActivity;
import com.AI.photoEditor.removeBg.activities.DripActivity;
import com.AI.photoEditor.removeBg.activities.EraseActivity;
import com.AI.photoEditor.removeBg.activities.ExposureActivity;
import com.AI.photoEditor.removeBg.activities.GlitchActivity;
import com.AI.photoEditor.removeBg.activities.NeonActivity;
import com.AI.photoEditor.removeBg.activities.PatternActivity;
import com.AI.photoEditor.removeBg.activities.ProfileActivity;
import com.AI.photoEditor.removeBg.activities.RatioActivity;
import com.AI.photoEditor.removeBg.activities.SilhoutteActivity;
import com.AI.photoEditor.removeBg.activities.SquareActivity;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

import app.adapter.ColorAdapter;
import app.adapter.ColorItem;
import app.adapter.OnColorSelectedListener;
import app.adapter.SelectionListener2;
import app.bitmap.LifecycleListener;
import app.listeners.TaggedCallback;
import app.listeners2.EditorCallbacks;
import app.text.TextSpec;
import app.text.TextSticker;
import app.textedit.StateListener;
import app.textedit.TextFragment;
import filters.GlitchFilters;
import tools.RefineController;
import ui.backdrop.SeekCallback;

/** Callback object whose behaviour in each method is selected by {@link #a} and applied to {@link #b}. */
public final class ll0 implements SelectionListener2, OnSuccessListener, OnFailureListener, LifecycleListener, SeekCallback, StateListener, OnColorSelectedListener {
    public final int a;
    public final Object b;

    /**
     * The case code comes first and its target second.
     */
    public ll0(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    // The row holding a bar: shown or hidden with it.
    private static void showRow(View bar, boolean visible) {
        ((View) bar.getParent()).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void select2(int position) {
        // Codes 14, 25 and 26 pick a screen. Any other code is treated as the square screen.
        switch (this.a) {
            case 14: {
                // Tone keeps the hardness, amount and strength bars; Detail the second hardness,
                // smoothness and opacity bars.
                DessyActivity dessy = (DessyActivity) this.b;
                // Position 0 is the Tone tab and any other position is Detail, so each row is
                // shown on exactly one tab.
                boolean tone = position == 0;
                showRow(dessy.hardnessSeekBar, tone);
                showRow(dessy.redSeekBar, tone);
                showRow(dessy.greenSeekBar, tone);
                showRow(dessy.hardness2SeekBar, !tone);
                showRow(dessy.blueSeekBar, !tone);
                showRow(dessy.brightSeekBar, !tone);
                return;
            }
            case 25: {
                // 0 background list, 1 rotate bar, 2 colour bar.
                ProfileActivity profile = (ProfileActivity) this.b;
                // A position outside 0..2 hides all three controls.
                profile.tabLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                profile.backgroundList.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                showRow(profile.rotateSeekBar, position == 1);
                showRow(profile.colorSeekBar, position == 2);
                return;
            }
            case 26: {
                // 0 ratio list, 1 background list, 2 border bar with its colours, 3 zoom bar.
                RatioActivity ratio = (RatioActivity) this.b;
                ratio.cropList.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                ratio.stickerList.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                showRow(ratio.titleText, position == 2 || position == 3);
                showRow(ratio.borderSeekBar, position == 2);
                showRow(ratio.zoomSeekBar, position == 3);
                ratio.optionsLayout.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                // The close button is hidden on every tab change.
                ratio.findViewById(R.id.ivClose).setVisibility(View.GONE);
                if (position == 2 || position == 3) {
                    // The title is taken from ratioTitle at the tab's position, so that array
                    // needs entries at indices 2 and 3.
                    ratio.titleText.setText(ratio.getResources().getStringArray(R.array.ratioTitle)[position]);
                    // The value label shows the progress of whichever bar is now visible.
                    ratio.valueText.setText(String.valueOf((position == 2 ? ratio.borderSeekBar : ratio.zoomSeekBar).getProgress()));
                }
                if (position == 2) {
                    // The border colour list: TaggedCallback.onColorSelected reads this holder's b.
                    ratio.detailList.setAdapter(new ColorAdapter(ratio, false, new TaggedCallback(24, this)));
                }
                return;
            }
            default: {
                // 0 style list, 1 blur bar.
                SquareActivity square = (SquareActivity) this.b;
                square.tabLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                square.styleList.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                showRow(square.blurBar, position == 1);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // A null result or foreground means no person was found.
        MLImageSegmentation segmentation = (MLImageSegmentation) obj;
        // The foreground is read once, before the branch, so every case handles null the same way.
        Bitmap foreground = segmentation == null ? null : segmentation.getForeground();
        switch (this.a) {
            case 15: {
                DripActivity drip = (DripActivity) this.b;
                if (foreground == null) {
                    drip.showNoHumanToast();
                    return;
                }
                // Also kept in the static field besides being shown, so it can be read without
                // this callback.
                DripActivity.resultBitmap = foreground;
                drip.imageView.setImageBitmap(foreground);
                return;
            }
            case 22: {
                NeonActivity neon = (NeonActivity) this.b;
                if (foreground == null) {
                    neon.showNoHumanDetected();
                    return;
                }
                NeonActivity.eraseBitmap = foreground; // what the eraser starts from
                neon.coverView.setImageBitmap(foreground);
                return;
            }
            case 24: {
                PatternActivity pattern = (PatternActivity) this.b;
                if (foreground == null) {
                    pattern.showNoHumanToast();
                    return;
                }
                pattern.cutoutImage.setImageBitmap(foreground);
                return;
            }
            default: {
                SilhoutteActivity silhouette = (SilhoutteActivity) this.b;
                if (foreground == null) {
                    silhouette.showNoHumanToast();
                    return;
                }
                silhouette.tintView.setImageBitmap(foreground);
                return;
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Codes other than 12 and 17 go to the exposure screen.
        switch (this.a) {
            case 12:
                ((ArtActivity) this.b).showNoHumanToast();
                return;
            case 17:
                ((EraseActivity) this.b).showHumanNotDetectedToast();
                return;
            default:
                ((ExposureActivity) this.b).showHumanNotDetected();
                return;
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onTick(long value) {
        // Case 11: the refine brush size follows the slider.
        ((RefineController) this.b).setBrushSize(value);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onValueChanged(float value) {
        switch (this.a) {
            case 19: {
                // The X offset of the current glitch, with the Y bar's value kept.
                GlitchActivity glitch = (GlitchActivity) this.b;
                TextView label = glitch.findViewById(R.id.tvValue);
                // The cast truncates toward zero, so 12.7 shows as 12 and -3.5 as -3.
                label.setText(String.valueOf((int) value));
                label.setVisibility(View.VISIBLE);
                // The Y offset is read from the other bar at this moment, so both offsets are
                // applied together to the current effect.
                GlitchFilters.setOffset(glitch.effectIndex, (int) value, (int) glitch.seekBarY.getValue());
                return;
            }
            default:
                // The HSL saturation bar does what the hue bar does.
                new TaggedCallback(21, this.b).onValueChanged(value);
                return;
        }
    }

    @Override
    public final void onReset() {
        switch (this.a) {
            case 16: {
                // Editing was cancelled: the hidden text sticker shows again.
                PhotoEditorView view = ((EditorCallbacks) this.b).activity.photoEditorView;
                // With no sticker under edit, the view is only redrawn.
                if (view.lastSticker != null) {
                    view.lastSticker.visible = true;
                }
                view.invalidate();
                return;
            }
            case 19:
                ((GlitchActivity) this.b).findViewById(R.id.tvValue).setVisibility(View.GONE);
                return;
            default:
                new TaggedCallback(21, this.b).onReset();
                return;
        }
    }

    @Override
    public final void onResult(TextSpec textSpec) {
        // The edited text replaces the sticker that was being edited.
        EditorCallbacks callbacks = (EditorCallbacks) this.b;
        PhotoEditorView view = callbacks.activity.photoEditorView;
        // The old sticker is removed before the new one is added, so the edit does not leave two
        // copies.
        view.getStickers().remove(view.lastSticker);
        view.addSticker(new TextSticker(callbacks.activity.getApplicationContext(), textSpec));
    }

    @Override
    public final void onColorSelected(ColorItem colorItem) {
        // The text colour of the text screen.
        TextFragment fragment = (TextFragment) this.b;
        // Both the stored style and the preview are changed, so the preview shows the colour that
        // will be applied.
        fragment.textStyle.textColor = colorItem.color;
        fragment.previewText.setTextColor(colorItem.color);
    }
}
