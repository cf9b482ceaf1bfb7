/*
 * Draws finger strokes over an image and, through renderResult, flattens them into a bitmap that
 * lets a mosaic image show through. A press starts currentPath. Moves smooth it with quadratic
 * segments. A release pairs it with one of two shared paints and pushes it onto strokes and
 * history. Brush types 1 to 3 use blurPaint, whose soft DST_OUT stroke erases what is beneath it.
 * Any other type uses mosaicPaint, which applyBrush(4, …) fills with a tiled mosaic bitmap. onDraw
 * replays the finished strokes and then the live path over the image. renderResult stacks the same
 * strokes over the mosaic bitmap at the original bitmap's size.
 */
package com.AI.photoEditor.removeBg.Editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import compat.ResourceLock;

import com.AI.photoEditor.removeBg.R;

import java.util.Iterator;
import java.util.Stack;

import okio.q_2;

import views.PathPaint;

@SuppressLint("AppCompatCustomView")
public class MosaicView extends ImageView {
    public Path currentPath;
    public Paint blurPaint;
    public Paint mosaicPaint;
    public Paint cursorPaint;
    public int brushType;
    public int brushSize = 100;
    public float lastX, lastY;
    public final Stack history = new Stack();
    public final Stack strokes = new Stack();
    public float cursorX, cursorY;
    public boolean showCursor = false;
    public final Stack redoStack = new Stack();

    public MosaicView(Context c, AttributeSet a) {
        super(c, a);
        // The second call wins, so the view ends up on a software layer. The erase strokes and the
        // blur mask are drawn into that layer.
        setLayerType(2, null);
        setLayerType(1, null);
        Paint paint = new Paint();
        this.blurPaint = paint;
        paint.setAntiAlias(true);
        this.blurPaint.setDither(true);
        this.blurPaint.setStyle(Paint.Style.FILL);
        this.blurPaint.setStrokeJoin(Paint.Join.ROUND);
        this.blurPaint.setStrokeCap(Paint.Cap.ROUND);
        this.blurPaint.setStrokeWidth(this.brushSize);
        this.blurPaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL));
        // DST_OUT removes the destination where the stroke lands, with the 15px blur giving the
        // cut a soft edge. This makes erased areas transparent instead of painted.
        this.blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.blurPaint.setStyle(Paint.Style.STROKE);
        Paint paint2 = new Paint();
        this.mosaicPaint = paint2;
        paint2.setAntiAlias(true);
        this.mosaicPaint.setDither(true);
        this.mosaicPaint.setStyle(Paint.Style.FILL);
        this.mosaicPaint.setStrokeJoin(Paint.Join.ROUND);
        this.mosaicPaint.setStrokeCap(Paint.Cap.ROUND);
        this.mosaicPaint.setStrokeWidth(this.brushSize);
        this.mosaicPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        this.mosaicPaint.setStyle(Paint.Style.STROKE);
        Paint paint3 = new Paint();
        this.cursorPaint = paint3;
        paint3.setAntiAlias(true);
        this.cursorPaint.setDither(true);
        Object lock = ResourceLock.lock;
        this.cursorPaint.setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        // The cursor ring keeps a thin fixed outline whatever the brush size.
        this.cursorPaint.setStrokeWidth((float) q_2.c(2, getContext()));
        this.cursorPaint.setStyle(Paint.Style.STROKE);
        this.currentPath = new Path();
    }

    /**
     * Needs the view to be laid out, because a zero width or height makes createBitmap throw.
     * Strokes were recorded in view coordinates, so they are drawn on a view-sized bitmap and then
     * stretched to the original's size. For example, a 1080x1080 view over a 2160x2160 original
     * doubles every stroke. Holes erased with the blur paint expose the mosaic bitmap drawn
     * underneath.
     */
    public final Bitmap renderResult(Bitmap originalBitmap, Bitmap mosaicBitmap) {
        int width = getWidth();
        int height = getHeight();
        // Draw the original with the strokes applied, then lay it over the mosaic bitmap
        Bitmap strokesBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas strokesCanvas = new Canvas(strokesBitmap);
        strokesCanvas.drawBitmap(originalBitmap, (Rect) null, new RectF(0.0f, 0.0f, (float) width, (float) height), (Paint) null);
        Iterator it = this.strokes.iterator();
        while (it.hasNext()) {
            PathPaint pathPaint = (PathPaint) it.next();
            strokesCanvas.drawPath(pathPaint.path, pathPaint.paint);
        }
        Bitmap finalBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas finalCanvas = new Canvas(finalBitmap);
        finalCanvas.drawBitmap(mosaicBitmap, (Rect) null, new RectF(0.0f, 0.0f, (float) originalBitmap.getWidth(), (float) originalBitmap.getHeight()), (Paint) null);
        finalCanvas.drawBitmap(strokesBitmap, (Rect) null, new RectF(0.0f, 0.0f, (float) originalBitmap.getWidth(), (float) originalBitmap.getHeight()), (Paint) null);
        return finalBitmap;
    }

    /**
     * Only type 4 installs a shader. Other types leave any earlier shader on mosaicPaint. REPEAT
     * tiles the mosaic from the view origin whenever it is smaller than the view.
     */
    public final void applyBrush(int brushType, Bitmap mosaicBitmap) {
        this.brushType = brushType;
        if (brushType == 4) {
            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
            this.mosaicPaint.setShader(new BitmapShader(mosaicBitmap, tileMode, tileMode));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Iterator it = this.strokes.iterator();
        while (it.hasNext()) {
            PathPaint pathPaint = (PathPaint) it.next();
            canvas.drawPath(pathPaint.path, pathPaint.paint);
        }
        // The live path uses the same paint choice as the one made on release, so the preview
        // matches the stored stroke.
        int i = this.brushType;
        if (i == 1 || i == 2 || i == 3) {
            canvas.drawPath(this.currentPath, this.blurPaint);
        } else {
            canvas.drawPath(this.currentPath, this.mosaicPaint);
        }
        // The cursor is drawn last so it stays above every stroke.
        if (this.showCursor) {
            canvas.drawCircle(this.cursorX, this.cursorY, (float) (this.brushSize / 2), this.cursorPaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        PathPaint newPathPaint;
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        this.cursorX = x;
        this.cursorY = y;
        int action = motionEvent.getAction();
        // Actions are compared by raw value: 0 is down, 1 is up, 2 is move. A multi-touch event
        // carries pointer bits in its value and so falls into the ignored branch.
        if (action != 0) {
            if (action == 1) {
                this.showCursor = false;
                int i = this.brushType;
                if (i == 1 || i == 2 || i == 3) {
                    newPathPaint = new PathPaint(this.currentPath, this.blurPaint);
                } else {
                    newPathPaint = new PathPaint(this.currentPath, this.mosaicPaint);
                }
                this.strokes.push(newPathPaint);
                this.history.push(newPathPaint);
                // A fresh Path is needed because the next down resets currentPath. Without it, the
                // stroke just stored would be wiped.
                this.currentPath = new Path();
                invalidate();
                return true;
            } else if (action != 2) {
                return true;
            } else {
                synchronized (this) {
                    // The curve ends at the midpoint between the last and current points, with the
                    // last point as control. Tracing from (100,100) to (120,110) gives the control
                    // point (100,100) and the end point (110,105), which smooths jagged finger
                    // input.
                    this.currentPath.quadTo(this.lastX, this.lastY, (this.lastX + x) / 2.0f, (this.lastY + y) / 2.0f);
                    this.lastX = x;
                    this.lastY = y;
                }
                invalidate();
                return true;
            }
        } else {
            this.showCursor = true;
            this.lastX = x;
            this.lastY = y;
            this.cursorX = x;
            this.cursorY = y;
            // A new stroke clears redoStack, so strokes undone earlier can no longer be brought
            // back.
            this.redoStack.clear();
            this.currentPath.reset();
            this.currentPath.moveTo(x, y);
            invalidate();
            return true;
        }
    }

    /**
     * Both paints get the new width. Strokes that reference these same paint objects are redrawn
     * at that width too. The cursor is centred as a size preview and stays visible until the next
     * release.
     */
    public void setBrushBitmapSize(int i) {
        this.brushSize = i;
        this.blurPaint.setStrokeWidth((float) i);
        this.mosaicPaint.setStrokeWidth((float) this.brushSize);
        this.showCursor = true;
        this.cursorX = (float) (getWidth() / 2);
        this.cursorY = (float) (getHeight() / 2);
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
    }
}
