/*
 * Redo button handler of the mosaic screen: it moves the newest entry of the view's redo stack
 * back onto both its history and its stroke stack, then redraws.
 */
package common;

import android.view.View;

import com.AI.photoEditor.removeBg.Editor.MosaicView;
import com.AI.photoEditor.removeBg.activities.MosaicActivity;

import views.PathPaint;

/**
 * Puts back the last undone mosaic stroke. With nothing to redo, nothing changes.
 */
public final class MosaicRedoClickListener implements View.OnClickListener {
    public final MosaicActivity activity;

    public MosaicRedoClickListener(MosaicActivity mosaicActivity) {
        this.activity = mosaicActivity;
    }

    @Override
    public void onClick(View view) {
        MosaicView mosaicView = this.activity.mosaicView;
        // The check matters because popping an empty java.util.Stack throws EmptyStackException.
        if (!mosaicView.redoStack.empty()) {
            PathPaint path = (PathPaint) mosaicView.redoStack.pop();
            // The same object goes on both history and strokes, and invalidate makes the view draw
            // it again.
            mosaicView.history.push(path);
            mosaicView.strokes.push(path);
            mosaicView.invalidate();
        }
    }
}
