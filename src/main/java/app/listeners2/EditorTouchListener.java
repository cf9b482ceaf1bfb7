/*
 * Touch listener for the editor screen whose behaviour depends on the mode given at construction:
 * mode 0 collapses the tools list, and any other mode attaches pinch-zoom handling to the zoom
 * layout. Both paths return false, so the event is never consumed here.
 */
package app.listeners2;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.EditorActivity;
import com.AI.photoEditor.removeBg.views.ZoomLayout;

import ui.backdrop.ZoomTouchListener;

public final class EditorTouchListener implements View.OnTouchListener {
    public final int mode;
    public final EditorActivity activity;

    public EditorTouchListener(EditorActivity editorActivity, int mode) {
        this.mode = mode;
        this.activity = editorActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Mode 0 hides the tools list if it is visible. Returning false lets
        // the touch reach other handlers.
        switch (this.mode) {
            case 0: {
                EditorActivity editorActivity = this.activity;
                if (editorActivity.moreToolsRecycler.getVisibility() == View.VISIBLE) {
                    editorActivity.slideDown(editorActivity.moreToolsRecycler);
                }
                return false;
            }
        }
        EditorActivity editorActivity = this.activity;
        // Each touch in a non-zero mode builds a fresh ScaleGestureDetector with zoomLayout as its
        // listener. It then replaces whatever touch listener zoomLayout had, so later touches on
        // it go to ZoomTouchListener.
        ZoomLayout zoomLayout = editorActivity.zoomLayout;
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(editorActivity, zoomLayout);
        zoomLayout.setOnTouchListener(new ZoomTouchListener(zoomLayout, scaleGestureDetector));
        return false;
    }

}
