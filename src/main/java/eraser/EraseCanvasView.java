package eraser;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.EraseActivity;

import java.util.ArrayList;

import drawing.DrawListener;

/**
 * The erase canvas: shows the working bitmap and changes it by touch. Mode 0 ignores touch (zoom),
 * 1 erases along the finger, 2 erases the area of similar colour around a tap, 3 cuts along a
 * drawn loop (keeping its inside or its outside), 4 restores the original along the finger. Every
 * change is a history step; undo and redo replay the steps over baseBitmap.
 */
public class EraseCanvasView extends View {
    // The last auto-erase tap, which MaskProcessTask repeats at a new threshold.
    public static Object taskInput;

    public Dialog loadingDialog;
    public boolean loading;
    public boolean isProcessing;
    // The picture as it was before the last auto erase; null when there is nothing to redo.
    public Bitmap maskSource;
    public Bitmap baseBitmap;
    public final ArrayList<Step> history = new ArrayList<>();
    public int currentIndex = -1;

    private Bitmap workingBitmap;
    private Canvas workingCanvas;
    private DrawListener actionListener;
    private boolean touchEnabled;
    private boolean inside = true;
    private int mode = 1;
    private int offset;
    private int radius = 20;
    private int threshold = 30;
    private Step autoStep;
    private Path livePath;
    private float lastX, lastY;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** One history entry: a stroke, a loop, an auto-erase mask or a whole new picture. */
    public static final class Step {
        final int mode;
        final Path path;
        final float radius;
        final boolean inside;
        final PointF point;
        Bitmap bitmap;

        Step(int mode, Path path, float radius, boolean inside, PointF point, Bitmap bitmap) {
            this.mode = mode;
            this.path = path;
            this.radius = radius;
            this.inside = inside;
            this.point = point;
            this.bitmap = bitmap;
        }
    }

    public EraseCanvasView(Context context) {
        super(context);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3f);
        markerPaint.setColor(Color.RED);
    }

    /**
     * The first picture becomes baseBitmap. Passing baseBitmap again resets the picture so that
     * redraw() can replay the history; any other picture becomes a new history step. The argument
     * is copied, since callers recycle theirs.
     */
    public void setImageBitmap(Bitmap bitmap) {
        if (baseBitmap == null) {
            baseBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            setWorking(baseBitmap);
            requestLayout();
        } else if (bitmap == baseBitmap) {
            setWorking(baseBitmap);
        } else {
            addStep(new Step(5, null, 0, false, null, bitmap.copy(Bitmap.Config.ARGB_8888, false)));
        }
        invalidate();
    }

    private void setWorking(Bitmap bitmap) {
        workingBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        workingCanvas = new Canvas(workingBitmap);
    }

    /** Replays history[0..currentIndex] over the picture, which the caller has just reset. */
    public void redraw() {
        for (int i = 0; i <= currentIndex && i < history.size(); i++) {
            apply(history.get(i));
        }
        maskSource = null;
        invalidate();
        notifyListener();
    }

    public Bitmap getFinalBitmap() {
        return workingBitmap == null ? null : workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void setActionListener(DrawListener listener) {
        actionListener = listener;
        notifyListener();
    }

    public void setInside(boolean inside) {
        this.inside = inside;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    private void notifyListener() {
        if (actionListener != null) {
            actionListener.onHistoryChanged(currentIndex >= 0, currentIndex + 1 < history.size());
        }
    }

    // Drops the undone steps, records the new one and applies it.
    private void addStep(Step step) {
        history.subList(currentIndex + 1, history.size()).clear();
        history.add(step);
        currentIndex = history.size() - 1;
        if (step.mode != 1 && step.mode != 4) {
            apply(step);
        }
        if (step.mode != 2) {
            maskSource = null;
        }
        invalidate();
        notifyListener();
    }

    private Paint strokePaint(int mode, float radius) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(radius * 2);
        if (mode == 4) {
            // The activity's shader tiles the imported picture exactly as the canvas shows it.
            paint.setShader(EraseActivity.shader);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    private void apply(Step step) {
        switch (step.mode) {
            case 1:
            case 4:
                workingCanvas.drawPath(step.path, strokePaint(step.mode, step.radius));
                break;
            case 2: {
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                workingCanvas.drawBitmap(step.bitmap, 0, 0, paint);
                break;
            }
            case 3: {
                Path path = new Path(step.path);
                // Keeping the inside clears everything outside the loop, and the reverse.
                path.setFillType(step.inside ? Path.FillType.INVERSE_WINDING : Path.FillType.WINDING);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                workingCanvas.drawPath(path, paint);
                break;
            }
            default:
                workingCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                workingCanvas.drawBitmap(step.bitmap, 0, 0, null);
                break;
        }
    }

    /**
     * The mask of the pixels to erase for a tap: those reached from the tap through pixels whose
     * colour is within threshold of the tapped one.
     */
    static Bitmap computeMask(Bitmap source, PointF point, int threshold) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] mask = new int[w * h];
        int sx = Math.max(0, Math.min(w - 1, (int) point.x));
        int sy = Math.max(0, Math.min(h - 1, (int) point.y));
        int seed = pixels[sy * w + sx];
        if (Color.alpha(seed) != 0) {
            int[] queue = new int[w * h];
            int head = 0, tail = 0;
            queue[tail++] = sy * w + sx;
            mask[sy * w + sx] = Color.BLACK;
            while (head < tail) {
                int p = queue[head++];
                int x = p % w, y = p / w;
                for (int d = 0; d < 4; d++) {
                    int nx = x + (d == 0 ? 1 : d == 1 ? -1 : 0);
                    int ny = y + (d == 2 ? 1 : d == 3 ? -1 : 0);
                    if (nx < 0 || ny < 0 || nx >= w || ny >= h) continue;
                    int q = ny * w + nx;
                    int c = pixels[q];
                    if (mask[q] == 0 && Color.alpha(c) != 0
                            && Math.abs(Color.red(c) - Color.red(seed)) <= threshold
                            && Math.abs(Color.green(c) - Color.green(seed)) <= threshold
                            && Math.abs(Color.blue(c) - Color.blue(seed)) <= threshold) {
                        mask[q] = Color.BLACK;
                        queue[tail++] = q;
                    }
                }
            }
        }
        return Bitmap.createBitmap(mask, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Called by MaskProcessTask with the last tap's mask at the new threshold. */
    void replaceAutoMask(Bitmap mask) {
        isProcessing = false;
        if (autoStep == null || maskSource == null || history.indexOf(autoStep) != currentIndex) {
            return;
        }
        autoStep.bitmap = mask;
        setWorking(maskSource);
        apply(autoStep);
        invalidate();
    }

    int getThreshold() {
        return threshold;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (workingBitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(workingBitmap.getWidth(), workingBitmap.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (workingBitmap == null) return;
        canvas.drawBitmap(workingBitmap, 0, 0, null);
        if (livePath != null) {
            if (mode == 3) {
                canvas.drawPath(livePath, markerPaint);
            }
            // The brush sits offset from the finger so that the finger does not hide it.
            canvas.drawCircle(lastX, lastY, radius, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || loading || isProcessing || workingBitmap == null || mode == 0) {
            return false;
        }
        float x = event.getX(), y = event.getY() + offset;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                livePath = new Path();
                livePath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (livePath == null) break;
                livePath.lineTo(x, y);
                if (mode == 1 || mode == 4) {
                    // Strokes show at once; the whole path becomes one step on release.
                    Path segment = new Path();
                    segment.moveTo(lastX, lastY);
                    segment.lineTo(x, y);
                    workingCanvas.drawPath(segment, strokePaint(mode, radius));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (livePath == null) break;
                Path path = livePath;
                livePath = null;
                if (mode == 1 || mode == 4) {
                    path.lineTo(x, y);
                    workingCanvas.drawPath(path, strokePaint(mode, radius));
                    addStep(new Step(mode, path, radius, false, null, null));
                } else if (mode == 3) {
                    path.close();
                    addStep(new Step(3, path, 0, inside, null, null));
                } else if (mode == 2) {
                    PointF point = new PointF(x, y);
                    taskInput = point;
                    Bitmap before = workingBitmap.copy(Bitmap.Config.ARGB_8888, false);
                    autoStep = new Step(2, null, 0, false, point, computeMask(before, point, threshold));
                    addStep(autoStep);
                    maskSource = before;
                }
                return true;
            default:
                livePath = null;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
