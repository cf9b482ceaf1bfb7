/*
 * Undoes the newest mosaic stroke on click: the top PathPaint is popped from the view's history,
 * pushed on its redo stack, removed from its strokes and the view redrawn.
 */
package app.listeners2;

import android.view.View;

import views.PathPaint;

import com.AI.photoEditor.removeBg.Editor.MosaicView;
import com.AI.photoEditor.removeBg.activities.MosaicActivity;

import java.util.Stack;

public final class MosaicUndoClickListener implements View.OnClickListener {
    public final MosaicActivity activity;

    public MosaicUndoClickListener(MosaicActivity mosaicActivity) {
        this.activity = mosaicActivity;
    }

    @Override
    public void onClick(View view) {
        MosaicView mosaicView = this.activity.mosaicView;
        Stack stack = mosaicView.history;
        // With an empty history nothing changes and no redraw is requested.
        if (!stack.empty()) {
            PathPaint path = (PathPaint) stack.pop();
            mosaicView.redoStack.push(path);
            mosaicView.strokes.remove(path);
            mosaicView.invalidate();
        }
        stack.empty();
    }
}
