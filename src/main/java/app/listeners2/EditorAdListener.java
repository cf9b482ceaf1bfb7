/*
 * Resumes the sticker flow once an ad finishes, whether it is dismissed or fails to show, by
 * hiding the stickers label and opening the category stored in the activity's pendingState. Only
 * dismissal sets isReady to true, so after an ad error that flag keeps its previous value.
 */
package app.listeners2;

import android.util.Log;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.EditorActivity;

import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

public final class EditorAdListener implements AdDismissListener, AdErrorListener {
    public final EditorActivity activity;

    /**
     * The int argument is not stored.
     */
    public EditorAdListener(EditorActivity editorActivity, int i) {
        this.activity = editorActivity;
    }

    @Override
    public final void onAdDismissed() {
        int i = EditorActivity.DEFAULT_FLAG;
        EditorActivity editorActivity = this.activity;
        editorActivity.getClass();
        Log.d("EditorActivity", "onAdDismiss");
        editorActivity.stickersLabel.setVisibility(View.GONE);
        editorActivity.showStickerCategory(editorActivity.pendingState);
        editorActivity.isReady = true;
    }

    @Override
    public final void onAdError() {
        int i = EditorActivity.DEFAULT_FLAG;
        EditorActivity editorActivity = this.activity;
        editorActivity.getClass();
        Log.d("EditorActivity", "onAdError");
        editorActivity.stickersLabel.setVisibility(View.GONE);
        editorActivity.showStickerCategory(editorActivity.pendingState);
    }
}
