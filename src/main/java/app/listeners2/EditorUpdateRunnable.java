/*
 * Runs one of two editor updates chosen by the int given at construction. Kind 0 ends painting: it
 * disables drawing, swaps the paint panel for the tools list, flattens the current image and every
 * brush stroke into a new bitmap, makes that the editor's image and clears the live strokes. Any
 * other kind sizes the PhotoEditorView to fit inside zoomLayout with the GL surface's aspect
 * ratio, then hides the loading indicator.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

import com.AI.photoEditor.removeBg.Editor.PhotoEditorView;
import com.AI.photoEditor.removeBg.activities.EditorActivity;

import java.util.Iterator;
import java.util.Stack;

import drawing.BrushView;
import drawing.DrawnStroke;
import drawing.PathPaint;

public final class EditorUpdateRunnable implements Runnable {
    public final int kind;
    public final EditorActivity activity;

    public EditorUpdateRunnable(EditorActivity editorActivity, int i) {
        this.kind = i;
        this.activity = editorActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        EditorActivity editorActivity = this.activity;
        switch (i) {
            case 0:
                // Draws the brush strokes onto the current image
                editorActivity.drawController.setDrawingEnabled(false);
                editorActivity.slideDown(editorActivity.paintPanel);
                editorActivity.slideUp(editorActivity.toolsRecycler);
                editorActivity.applyPanelConstraints();
                PhotoEditorView photoEditorView = editorActivity.photoEditorView;
                BrushView brushView = (BrushView) editorActivity.drawController.brushView;
                Bitmap currentBitmap = photoEditorView.getCurrentBitmap();
                int width = brushView.getWidth();
                int height = brushView.getHeight();
                // The flattened bitmap takes the brush view's size, not the image's size, and a
                // brush view with zero width or height makes createBitmap throw
                // IllegalArgumentException.
                Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                RectF rectF = new RectF(0.0f, 0.0f, width, height);
                // A null source rect draws the whole current image stretched into the full
                // destination rect, and it is drawn first so that the strokes paint on top of it.
                canvas.drawBitmap(currentBitmap, (Rect) null, rectF, (Paint) null);
                Stack<DrawnStroke> strokes = brushView.strokes;
                Iterator<DrawnStroke> it = strokes.iterator();
                // A Stack iterates from its oldest element, so later strokes are drawn over
                // earlier ones; strokes without a PathPaint are skipped.
                while (it.hasNext()) {
                    PathPaint pathPaint = it.next().pathPaint;
                    if (pathPaint != null) {
                        canvas.drawPath(pathPaint.path, pathPaint.paint);
                    }
                }
                photoEditorView.setImageSource(createBitmap);
                // The live strokes are cleared only after they have been baked into the new image.
                editorActivity.drawController.clearDrawing();
                editorActivity.scheduleRefresh();
                return;
            default:
                int i2 = EditorActivity.DEFAULT_FLAG;
                editorActivity.getClass();
                // Fits the editor view into the zoom layout, keeping the image's aspect ratio
                try {
                    Point point = new Point();
                    editorActivity.getWindowManager().getDefaultDisplay().getSize(point);
                    int i3 = point.x;
                    int i4 = editorActivity.zoomLayout.getHeight();
                    int width2 = editorActivity.photoEditorView.getGLSurfaceView().getWidth();
                    float height2 = editorActivity.photoEditorView.getGLSurfaceView().getHeight();
                    float f = width2;
                    // i5 is the height the view would need at full screen width: a screen width of
                    // 1080 with a 1000×500 surface gives 1080×500/1000 = 540.
                    int i5 = (int) (i3 * height2 / f);
                    // If that height fits in zoomLayout, the view fills the width with a wrapped
                    // height; otherwise it fills the height and its width is scaled down, so a
                    // zoomLayout height of 1600 with a 500×1000 surface gives i5 = 2160 and a
                    // width of 1600×500/1000 = 800. Rule 13 is CENTER_IN_PARENT in both branches.
                    if (i5 <= i4) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                        layoutParams.addRule(13);
                        editorActivity.photoEditorView.setLayoutParams(layoutParams);
                        editorActivity.photoEditorView.setVisibility(View.VISIBLE);
                    } else {
                        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((int) (i4 * f / height2), -1);
                        layoutParams2.addRule(13);
                        editorActivity.photoEditorView.setLayoutParams(layoutParams2);
                        editorActivity.photoEditorView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the try, so the loading indicator is hidden even when sizing
                // throws.
                editorActivity.setLoadingVisible(false);
                return;
        }
    }
}
