package drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.AI.photoEditor.removeBg.Editor.PhotoEditorView;

import java.util.ArrayList;
import java.util.List;

import brush.EditorConfig;
import callback.ResultCallback;

/**
 * Runs the paint layer of the editor view: turns drawing on and off, keeps the added and undone
 * layers for undo and redo, and renders the whole editor view into a bitmap.
 */
public final class DrawController implements CanvasChangeListener {
    public final Context context;
    public final PhotoEditorView parentView;
    public final BrushView brushView;
    public final List<View> addedViews = new ArrayList<>();
    public final List<View> redoViews = new ArrayList<>();

    public DrawController(EditorConfig config) {
        this.context = config.context;
        this.parentView = config.photoEditorView;
        this.brushView = parentView.getBrushDrawingView();
        this.brushView.canvasChangeListener = this;
    }

    public void setDrawingEnabled(boolean enabled) {
        brushView.drawingEnabled = enabled;
        if (enabled) {
            brushView.setVisibility(View.VISIBLE);
        }
    }

    public void clearDrawing() {
        brushView.clear();
        addedViews.remove(brushView);
        redoViews.remove(brushView);
    }

    @Override
    public void onStrokeAdded(BrushView view) {
        if (!redoViews.isEmpty()) {
            redoViews.remove(redoViews.size() - 1);
        }
        addedViews.add(view);
    }

    /**
     * Renders the editor view (picture, stickers and strokes) on the UI thread and hands the
     * bitmap to the callback. When it can't be drawn, the current picture is handed on instead, so
     * a waiting caller always gets an answer.
     */
    public void requestBitmap(ResultCallback callback) {
        parentView.post(() -> {
            Bitmap bitmap;
            try {
                bitmap = Bitmap.createBitmap(parentView.getWidth(), parentView.getHeight(), Bitmap.Config.ARGB_8888);
                parentView.draw(new Canvas(bitmap));
            } catch (RuntimeException e) {
                bitmap = parentView.getCurrentBitmap();
            }
            callback.onBitmapReady(bitmap);
        });
    }
}
