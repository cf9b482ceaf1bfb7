package brush;

import android.content.Context;

import com.AI.photoEditor.removeBg.Editor.PhotoEditorView;

/**
 * Settings the DrawController is built from: the editor view it draws on.
 */
public final class EditorConfig {
    public final Context context;
    public final PhotoEditorView photoEditorView;
    public boolean pinchScalable;

    public EditorConfig(Context context, PhotoEditorView photoEditorView) {
        this.context = context;
        this.photoEditorView = photoEditorView;
    }
}
