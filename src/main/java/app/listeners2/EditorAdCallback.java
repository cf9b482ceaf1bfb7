/*
 * Ad callback for the editor. Whether the ad is dismissed or fails, it logs which event happened
 * and calls openShare with the stored action string, so sharing goes ahead in both cases.
 */
package app.listeners2;

import android.util.Log;

import com.AI.photoEditor.removeBg.activities.EditorActivity;

import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

public final class EditorAdCallback implements AdDismissListener, AdErrorListener {

    private final EditorActivity editor;
    /**
     * Passed unchanged to openShare from both callbacks.
     */
    private final String nextAction;

    public EditorAdCallback(EditorActivity editorActivity, String openShare) {
        this.editor = editorActivity;
        this.nextAction = openShare;
    }

    @Override
    public final void onAdDismissed() {
        EditorActivity editor = this.editor;
        Log.d("EditorActivity", "onAdDismiss");
        editor.openShare(this.nextAction);
    }

    @Override
    public final void onAdError() {
        EditorActivity editor = this.editor;
        Log.d("EditorActivity", "onAdError");
        editor.openShare(this.nextAction);
    }
}
