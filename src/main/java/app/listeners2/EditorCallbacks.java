/*
 * Connects EditorActivity's sticker canvas, sticker-category list, text editor and ad flow to the
 * activity. onPositionSelected records the chosen category in pendingState, then opens
 * ProActivity, calls toolsHelper.show(), or shows the category; onAdError later shows the same
 * pendingState category. Touch, click, deselect and delete events show or hide the opacity seek
 * bar. Double-tapping a text sticker opens a TextFragment on its TextSpec, and onResult adds a new
 * TextSticker built from a returned spec.
 */
package app.listeners2;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.AI.photoEditor.removeBg.Editor.PhotoEditorView;
import com.AI.photoEditor.removeBg.activities.EditorActivity;
import com.AI.photoEditor.removeBg.activities.ProActivity;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.google.android.gms.internal.ads.ll0;

import app.textedit.StateListener;
import app.textedit.TextFragment;
import sticker.StickerItem;
import j3.StickerListener;
import ui.backdrop.AdErrorListener;
import app.text.TextSpec;
import app.text.TextSticker;
import app.adapter.OnPositionSelectedListener;

public final class EditorCallbacks implements AdErrorListener, StickerListener, StateListener, OnPositionSelectedListener {
    public final EditorActivity activity;

    public EditorCallbacks(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerDeleted() {
        activity.stickerSeekBar.setVisibility(View.GONE);
    }

    @Override
    public void onPositionSelected(int position) {
        EditorActivity a = activity;
        // Both flags come from category 0 of iconsModel. They are Boolean objects unboxed in the
        // conditions below, so a null flag throws NullPointerException.
        Boolean isPro = a.iconsModel.getData().get(0).getDetails().get(position).getPro();
        Boolean isAd = a.iconsModel.getData().get(0).getDetails().get(position).getAd();
        // Stored before branching so that onAdError can show the same category if the ad path
        // fails.
        a.pendingState = position;
        // The pro check comes first, so an item marked both pro and ad sends an unsubscribed,
        // unpurchased user to ProActivity. Subscribed or purchased users skip both checks.
        if (!Constants.isSubactive && !a.isPurchased && isPro) {
            a.startActivity(new Intent(a, ProActivity.class));
            Log.e("EditorActivity", "iClicked: Subscription Scren //// - EditorActivity308");
        } else if (!Constants.isSubactive && !a.isPurchased && isAd) {
            // When the ad is not ready, toolsHelper is shown and the category is not opened here;
            // the ready case behaves like the free branch.
            if (!a.isReady) {
                a.toolsHelper.show();
                return;
            }
            a.stickersLabel.setVisibility(View.GONE);
            a.showStickerCategory(a.pendingState);
        } else {
            a.stickersLabel.setVisibility(View.GONE);
            a.showStickerCategory(a.pendingState);
        }
    }

    @Override
    public void onStickerAdded() {

    }

    @Override
    public void onStickerClicked(StickerItem sticker) {
        EditorActivity a = activity;
        a.stickerSeekBar.setVisibility(View.VISIBLE);
        // The seek bar's position is taken from the clicked sticker's opacity.
        a.stickerSeekBar.setProgress(sticker.getOpacity());
    }

    @Override
    public void onStickerDragFinished() {

    }

    @Override
    public void onStickerDeselected() {
        activity.stickerSeekBar.setVisibility(View.GONE);
    }

    @Override
    public void onStickerZoomFinished() {

    }

    @Override
    public void onStickerDoubleTapped(StickerItem sticker) {
        if (sticker instanceof TextSticker) {
            // The text sticker is hidden and deselected while the TextFragment edits its TextSpec;
            // the fragment's colorPicker is set after show is called.
            sticker.visible = false;
            EditorActivity a = activity;
            a.photoEditorView.setHandlingSticker(null);
            TextSticker ts = (TextSticker) sticker;
            TextFragment fragment = new TextFragment();
            fragment.textStyle = ts.textSpec;
            fragment.show(a.getSupportFragmentManager(), "TextFragment");
            fragment.colorPicker = new ll0(16, this);
        }
    }

    @Override
    public void onResult(TextSpec textSpec) {
        EditorActivity a = activity;
        // The new sticker is built with the application context rather than the activity.
        a.photoEditorView.addSticker(new TextSticker(a.getApplicationContext(), textSpec));
    }

    @Override
    public void onStickerFlipped() {

    }

    @Override
    public void onStickerTouchedDown(StickerItem sticker) {
        if (sticker instanceof TextSticker) {
            EditorActivity a = activity;
            // With no current sticker, the last sticker becomes the one to be replaced.
            if (a.photoEditorView.currentSticker == null) {
                a.photoEditorView.currentSticker = a.photoEditorView.lastSticker;
            }
            PhotoEditorView view = a.photoEditorView;
            // Put the given sticker in place of the current one, keeping its matrix and flip state
            if (view.currentSticker != null && sticker != null) {
                view.getWidth();
                view.getHeight();
                // The incoming sticker takes the old sticker's matrix, flip flags and list index,
                // so it appears in the same place and at the same position in stickers.
                sticker.setMatrix(view.currentSticker.matrix);
                StickerItem old = view.currentSticker;
                sticker.flippedHorizontally = old.flippedHorizontally;
                sticker.flippedVertically = old.flippedVertically;
                view.stickers.set(view.stickers.indexOf(old), sticker);
                view.currentSticker = sticker;
                view.invalidate();
            }
            a.photoEditorView.invalidate();
        }
        // Runs for every touched sticker, text or not, showing the seek bar at that sticker's
        // opacity.
        EditorActivity a2 = activity;
        a2.stickerSeekBar.setVisibility(View.VISIBLE);
        a2.stickerSeekBar.setProgress(sticker.getOpacity());
    }

    @Override
    public void onReset() {
        EditorActivity a = activity;
        // Calls onBackPressed only when the canvas has no stickers; otherwise the reset does
        // nothing here.
        if (a.photoEditorView.getStickers().isEmpty()) {
            a.onBackPressed();
        }
    }

    @Override
    public void onAdError() {
        EditorActivity a = activity;
        a.stickersLabel.setVisibility(View.GONE);
        a.showStickerCategory(a.pendingState);
    }
}
