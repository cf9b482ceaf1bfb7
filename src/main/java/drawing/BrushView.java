/*
 * A gesture builds currentPath and currentPaint from down to up. The up turns them into a
 * DrawnStroke and notifies canvasChangeListener. onDraw draws finished strokes in push order, then
 * the stroke in progress on top. Paint settings are read when a stroke starts, so later changes to
 * colour, size, opacity or mode affect only later strokes.
 */
package drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.AI.photoEditor.removeBg.Editor.PhotoEditorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Transparent layer of freehand strokes over the picture. Each finger gesture becomes one stroke,
 * pushed on undoStack as a one-stroke group. Mode 1 paints with the brush colour; mode 2 erases by
 * painting the picture itself back, so the strokes baked over the picture erase the same way.
 */
public class BrushView extends View {
    public final Stack<DrawnStroke> strokes = new Stack<>();
    public final Stack<List<DrawnStroke>> undoStack = new Stack<>();
    /**
     * This is emptied by every new stroke.
     */
    public final Stack<List<DrawnStroke>> redoStack = new Stack<>();
    public CanvasChangeListener canvasChangeListener;
    /**
     * While false, onTouchEvent returns false, so touches go to the views below.
     */
    public boolean drawingEnabled;
    /**
     * Any value other than 2 draws with brushColor.
     */
    public int drawMode = 1;
    public int brushColor = Color.BLACK;
    public int opacity = 255;
    public float brushSize = 25;
    private Path currentPath;
    private Paint currentPaint;
    private float lastX, lastY;

    public BrushView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setDrawMode(int mode) {
        drawMode = mode;
    }

    public void setBrushColor(int color) {
        brushColor = color;
    }

    public void setPaintOpacity(int alpha) {
        opacity = alpha;
    }

    public void setBrushSize(float size) {
        brushSize = size;
    }

    /**
     * Drops every stroke and both histories.
     */
    public void clear() {
        strokes.clear();
        undoStack.clear();
        redoStack.clear();
        invalidate();
    }

    private Paint newPaint() {
        // Each stroke gets its own Paint, so setter calls never alter strokes already drawn.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(brushSize);
        paint.setColor(brushColor);
        // This follows setColor because setColor also overwrites the alpha with the colour's own.
        paint.setAlpha(opacity);
        Bitmap picture = getParent() instanceof PhotoEditorView ? ((PhotoEditorView) getParent()).getCurrentBitmap() : null;
        // Without a picture or a laid-out size, mode 2 falls back to the coloured paint.
        if (drawMode == 2 && picture != null && getWidth() > 0 && getHeight() > 0) {
            // The picture is stretched over this view, as when the strokes are baked into it
            BitmapShader shader = new BitmapShader(picture, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Example: a 2000×1000 picture in a 1000×500 view scales by 0.5 on both axes.
            matrix.setScale(getWidth() / (float) picture.getWidth(), getHeight() / (float) picture.getHeight());
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            // Erasing always restores the picture fully, whatever the opacity setting.
            paint.setAlpha(255);
        }
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (DrawnStroke stroke : strokes) {
            if (stroke.pathPaint != null) {
                canvas.drawPath(stroke.pathPaint.path, stroke.pathPaint.paint);
            }
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath, currentPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Declining the down means no further events of that gesture arrive here.
        if (!drawingEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPaint = newPaint();
                currentPath = new Path();
                currentPath.moveTo(x, y);
                // A tap alone still leaves a dot
                currentPath.lineTo(x + 0.1f, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    // The previous point is the control and the midpoint the end, which smooths
                    // the line. From (10,10) to (20,30) the curve ends at (15,20).
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // currentPath is null when the down was not seen, and then the up is ignored.
                if (currentPath != null) {
                    // This closes the gap between the last midpoint and the point where the finger
                    // lifted.
                    currentPath.lineTo(x, y);
                    DrawnStroke stroke = new DrawnStroke(new PathPaint(currentPath, currentPaint));
                    strokes.push(stroke);
                    List<DrawnStroke> group = new ArrayList<>();
                    group.add(stroke);
                    undoStack.push(group);
                    // A new stroke makes earlier undone strokes unreachable by redo.
                    redoStack.clear();
                    currentPath = null;
                    if (canvasChangeListener != null) {
                        canvasChangeListener.onStrokeAdded(this);
                    }
                }
                break;
        }
        // The view redraws on each event, including moves that changed nothing.
        invalidate();
        return true;
    }
}
